/*
 * Read-only data holder for an artist's amount, deposit, price, status and time values, with no
 * logic of its own.
 */
package com.elrevex.artistmodule.entity

/**
 * Every property is a nullable val, so readers must handle absent values, and changing a field
 * means building a new instance, for example with copy().
 */
data class ArtistPriceAndAmountEntity(
    val top_amount: Int?,
    val total_amount: Int?,
    val deposit_useable: Double?,
    val deposit_credit_limit: Double?,
    val my_create_time: String?,
    val top_operate_time: String?,
    val my_close_time: String?,
    val my_close_timestamp: Long?,
    val my_countdown: String?,
    val top_close_time: String?,
    val top_create_time: String?,
    val my_operate_time: String?,
    val status: Int?,
    val starting_price: String?
)
