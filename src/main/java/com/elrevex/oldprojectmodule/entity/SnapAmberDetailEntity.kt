/*
 * Carries one auction record's details; nearly every field is nullable, so absent values are held
 * as null.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Countdowns default to 0, and the var fields may be reassigned after construction.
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
    var isShow: Boolean? = false,
    var hasCard: Boolean? = false,

    var cardName: String?,
    var start_times: String?,
    var total_amounts: String?,
    var topPrice: String?,
    var times: Int?
)
