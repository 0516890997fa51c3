package com.elrevex.albumpassmodule.entity

/**
 * 类描述：图集门票统计
 *
 */
data class ItemPassStaticsInfo(

        var passTotal:String?=null,
        var onlineRemaind:String?=null,
        var onlineSaledCount:String?=null,
        var begin_price:String?=null,
        var priceUpperLimit:String?=null,
        var cardTotal:String?=null,
        var cardRemaind:String?=null,
        var cardSaledCount:String?=null,
        var vipBeginPrice:String?=null,
        var vipPriceUpperLimit:String?=null
)
