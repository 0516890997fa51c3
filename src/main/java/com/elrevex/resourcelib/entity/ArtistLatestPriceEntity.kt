/*
 * Immutable auction price record: every field is a String except the Int status, and only
 * seller_id and amber_title accept null.
 */
package com.elrevex.resourcelib.entity

data class ArtistLatestPriceEntity(
    val auctionEndTime: String,
    val auctionEndTimestamp: String,
    val markupRange: String,
    val startingPrice: String,
    val status: Int,
    val topPrice: String,
    val user_uuid: String,
    val is_remind:String,
    val buy_order:String,
    val create_time:String,
    val seller_id:String?,
    val amber_title :String?
)
