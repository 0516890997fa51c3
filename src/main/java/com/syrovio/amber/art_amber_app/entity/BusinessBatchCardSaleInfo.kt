/*
 * Bundles a sale request with its target and two list positions; only sellOperate has a default,
 * false.
 */
package com.syrovio.amber.art_amber_app.entity

data class BusinessBatchCardSaleInfo(
        var sellOperate: Boolean = false,  // 是否为出售操作
        var sellInfo: BatchCardSaleInfoEntity,// 出售信息
        var specialId: String,// 专题Id，只表示专题，不是作品
        var cardNo: String, // 通行证编号
        var rootPosition: Int,// 项索引位置
        var childPosition: Int// 子垂直索引位置
)
