/*
 * Holds one bought-item record as read-only values with no logic of its own; most amounts and
 * times are strings, while deposit deduction and total amount are doubles, status an int and the
 * top flag a boolean.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Specialtp

/**
 * Being a data class, its equality, hashCode, toString and copy cover every constructor field,
 * nullable ones included.
 */
data class MineBuyItemEntity(
    val amber_id: String,
    val amber_title: String,
    val amounts: String,
    val avatarurl: String,
    val buy_order: String,
    val channel_no: String,
    val cover_url: String,
    val create_time: String,
    val deduct_deposit: Double,
    val duration: String,
    val id: String,
    val name: String,
    val nickname: String,
    val order_type: String,
    val special_id: String,
    val special_name: String?,
    val specialtps: List<Specialtp>?,

    val status: Int,
    val total_amount: Double,
    val update_time: String,
    val user_uuid: String,
    val is_top: Boolean,
    val deal_time: String,
    val deduct_deposit_amounts: String,
    val countdown_timestamp: String?,
    val countdown: String?,
    val collectUserid: String?,
    val auction_id: String?,
    val operate_time: String?,
    val copyright_name: String?,
    val copyright_img_url: String?,
    val copyright_id: String?
)
