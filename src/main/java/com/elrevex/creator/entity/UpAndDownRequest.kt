package com.elrevex.creator.entity

/**
 * Description: 上架/下架请求参数实体类
 */
data class UpAndDownRequest(
    var type: Int,
    var id: String,
    // 上架标记
    var shelfFlag: Boolean
)
