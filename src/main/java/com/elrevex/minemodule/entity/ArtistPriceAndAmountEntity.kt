/*
 * Holds amounts, deposit figures, times and a status; every property is nullable.
 */
package com.elrevex.minemodule.entity

/**
 * Times are kept as strings, except my_close_timestamp, which is the only Long.
 */
data class ArtistPriceAndAmountEntity(val top_amount: Double?, val total_amount: Double?, val deposit_useable: Double?, val deposit_credit_limit: Double?, val my_create_time: String?, val top_operate_time: String?, val my_close_time: String?, val my_close_timestamp: Long?, val top_close_time: String?, val top_create_time: String?, val my_operate_time: String?, val my_countdown: String?,val status:Int?)
