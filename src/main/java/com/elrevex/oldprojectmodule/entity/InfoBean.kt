/*
 * Holds one record's values as an immutable data class, with every property nullable so that any
 * absent value is simply stored as null.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * No property has a default, so a caller must pass all 33 arguments, nulls included; equality and
 * copy() cover every property, and incomes is typed Any?, so it may hold any value.
 */
data class InfoBean(
    val amber_id: String?,
    val amber_title: String?,
    val amounts: String?,
    val anonymity: Boolean?,
    val auction_id: String?,
    val avatarurl: String?,
    val buy_order: String?,
    val buyer_id: String?,
    val channel_no: String?,
    val close_time: String?,
    val close_timestamp: Long?,
    val countdown: String?,
    val create_time: String?,
    val currency: String?,
    val deduct_deposit: Int?,
    val id: String?,
    val incomes: Any?,
    val nickname: String?,
    val operate_time: String?,
    val order_type: String?,
    val pay_close_time: String?,
    val pay_close_timestamp: Long?,
    val payment_order_no: String?,
    val phonenumber: String?,
    val seller_id: String?,
    val show_times: String?,
    val special_id: String?,
    val special_name: String?,
    val specialtps_id: List<String>?,
    val status: Int?,
    val total_amount: Int?,
    val update_time: String?,
    val user_uuid: String?
)
