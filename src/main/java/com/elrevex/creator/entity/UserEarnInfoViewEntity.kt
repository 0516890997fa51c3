/*
 * Nullable sale figures: prices and start time as strings, counts as Ints.
 */
package com.elrevex.creator.entity

data class UserEarnInfoViewEntity(
    val current_price: String?,
    val artist_income: String?,
    val sell_start_time: String?,
    val start_price: String?,
    val sell_quantity: Int?,
    val viewing_count: Int?
)
