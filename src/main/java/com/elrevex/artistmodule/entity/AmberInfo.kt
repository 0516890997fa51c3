/*
 * Carries auction details as non-null strings: title, begin and end times with timestamps, cover
 * URL, delay, markup range and starting price.
 */
package com.elrevex.artistmodule.entity

data class AmberInfo(
        val amber_title: String,
        val auctionbegin_time: String,
        val auctionbegin_timestamp: String,
        val auctionend_time: String,
        val auctionend_timestamp: String,
        val cover_url: String,
        val delay_time: String,
        val markup_range: String,
        val specialtps_name: String,
        val starting_price: String
)
