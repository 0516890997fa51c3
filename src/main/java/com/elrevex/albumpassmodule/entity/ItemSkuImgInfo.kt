/*
 * Holds one image option's price, sale status and count fields, every one a nullable string that
 * defaults to null.
 */
package com.elrevex.albumpassmodule.entity

data class ItemSkuImgInfo(
        var img:String?=null,
        // 是否默认选中图集
        var selectFlag:String?=null,

        var currentPrice:String?=null,

        var maxPrice:String?=null,

        var openType:String?=null,

        var desc:String?=null,

        var salesStatus:String?=null,

        var totalCount:String?=null,

        var remaindCount:String?=null

)
