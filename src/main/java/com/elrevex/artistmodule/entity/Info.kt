/*
 * An immutable record of nineteen constructor properties, where only buyer_id and close_timestamp
 * may be null and currency accepts any type.
 */
package com.elrevex.artistmodule.entity

/**
 * As a data class, equality, hashCode, copy and toString all cover every one of these properties.
 */
data class Info(
    val amber_id: String,
    val amber_title: String,
    val amounts: String,
    val avatarurl: String,
    val buy_order: String,
    val buyer_id: String?,
    val channel_no: String,
    val create_time: String,
    val currency: Any,
    val deduct_deposit: Int,
    val id: String,
    val nickname: String,
    val order_type: String,
    val status: Int,
    val total_amount: Int,
    val update_time: String,
    val user_uuid: String,
    val close_timestamp: Long?,
    val close_time: String//取消时间
)
