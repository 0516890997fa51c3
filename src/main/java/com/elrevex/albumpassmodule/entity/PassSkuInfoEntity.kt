/*
 * Holds one special's sale summary plus its list of ItemSkuImgInfo entries; every field is a
 * nullable String or list that defaults to null, so any field may be absent.
 */
package com.elrevex.albumpassmodule.entity

data class PassSkuInfoEntity(
    var specialId: String? = null,
    var specialName: String? = null,
    var specialImg: String? = null,
    var userId: String? = null,
    var selledCount: String? = null,
    var totalIncome: String? = null,
    var hasCardUserCount: String? = null,
    var saleSelectList: ArrayList<ItemSkuImgInfo>? = null,
    var albumId: String? = null,
    var hidden: String? = null,
    var salePageFlag: String? = null
)
