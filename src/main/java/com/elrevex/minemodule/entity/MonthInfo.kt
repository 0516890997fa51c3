/*
 * Holds four nullable fields, with price, sell_times and income stored as text.
 */
package com.elrevex.minemodule.entity

data class MonthInfo(
    val open_status: Int?,
    val price: String?,
    val sell_times: String?,
    val income: String?,
)
