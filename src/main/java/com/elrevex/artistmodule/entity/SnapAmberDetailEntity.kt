/*
 * Plain data holder for one auction detail record; most fields are nullable, the countdowns
 * default to 0, and isShow and hasCard default to false.
 */
package com.elrevex.artistmodule.entity

/**
 * cardName and the fields after it have no defaults, so callers must pass them.
 */
data class SnapAmberDetailEntity(
        val amber_title: String?,
        val auctionEndTime: String?,
        val auctionEndTimestamp: String?,
        val buy_order: String?,
        val create_time: String?,
        val flag: Boolean?,
        val is_remind: String?,
        val seller_id: String?,
        val status: Int?,
        val user_uuid: String?,
        val countdown: Long = 0,
        val five_countdown: Long = 0,
        var isShow: Boolean?=false,
        var hasCard: Boolean?=false,
        var cardName:String?,
        var start_times:String?,
        var total_amounts:String?,
        var topPrice:String?,
        var times:Int?
)
