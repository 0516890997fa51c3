/*
 * Groups a sale's delay_time, markup_range and Recognizance list; starting_price is text and stays
 * null when not set.
 */
package com.elrevex.auctionmodule.entity

data class SaleConfig(
    var delay_time: Int = 0,
    var markup_range: Double = 0.0,
    var recognizance: List<Recognizance> = emptyList(),
    var starting_price: String? = null
)
