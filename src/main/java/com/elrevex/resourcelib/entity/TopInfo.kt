/*
 * Immutable record joining user details with order fields; every field is required and non-null.
 */
package com.elrevex.resourcelib.entity

data class TopInfo(
    val amber_id: String,
    val amber_title: String,
    val amounts: String,
    val avatarurl: String,
    val buy_order: String,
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
    val user_uuid: String
)
