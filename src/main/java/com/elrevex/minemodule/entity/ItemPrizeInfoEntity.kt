/*
 * Holds one prize record linked to a card and a user, with every field mutable.
 */
package com.elrevex.minemodule.entity

/**
 * Text fields default to empty strings and both flags to false.
 */
data class ItemPrizeInfoEntity(
    var cardId: String="",

    var cardNo: String="",

    var cardPrizeNo: String="",

    var createTime: String="",
    //主键id
    var id: String="",
    //是否中奖
    var isPrize:Boolean=false,
    //奖品名称
    var prizeName: String="",
    var prizePic: String="",
    var prize_id: String="",
    var received: Boolean=false,
    var userId: String="",
    //来源活动
    var activity:String="",
)
