/*
 * Holds a number card's summary as a mutable data class with defaults, matching the detail
 * entity's fields but without the two lists.
 */
package com.elrevex.minemodule.entity

/**
 * saleStatus here is an Int defaulting to 1, whereas NumCardDetailEntity uses a Long defaulting to
 * 0.
 */
data class NumberCardInfo(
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
    var shareImageUrl: String = "",
    var saleStatus:Int=1

) {
}
