/*
 * Models one order record linking buyer, seller, amounts, status, currency and creation and update
 * times.
 */
package com.elrevex.oldprojectmodule.entity

data class Msg(
    val amber_id: String,
    val amber_title: String,
    val amounts: Any,
    val auction_id: Any,
    val avatarurl: String,
    val buy_order: String,
    val buyer_id: Any,
    val channel_no: String,
    val create_time: String,
    val currency: String,
    val deduct_deposit: Any,
    val id: String,
    val nickname: String,
    val order_type: String,
    val pay_close_time: Any,
    val seller_id: String,
    val show_times: Any,
    val special_id: String,
    val special_name: String,
    val specialtps_id: List<String>,
    val status: Int,
    val total_amount: Int,
    val update_time: String,
    val user_uuid: String
)
