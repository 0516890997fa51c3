/*
 * Holds a number card's detail as a mutable data class in which every property has a default, so
 * it can be built with no arguments.
 */
package com.elrevex.minemodule.entity

/**
 * Both lists default to null rather than empty, so readers must null-check them before use.
 */
data class NumCardDetailEntity(
    var activityName: String = "",
    var amount: Double = 0.0,
    var backCoverImageUrl: String = "",
    var backgroundImageUrl: String = "",
    var cardName: String = "",
    var coverImageUrl: String = "",
    var id: String = "",
    var relationLotteryActivityId: String = "",
    var relationVoteActivityId: String = "",
    var saleEndTime: Long = 0,
    var saleStartTime: Long = 0,
    var saleStatus: Long = 0,
    var shareImageUrl: String = "",
    var cardNoList: ArrayList<String>?=null,
    var cardList : ArrayList<CardList>?=null

) {
}
