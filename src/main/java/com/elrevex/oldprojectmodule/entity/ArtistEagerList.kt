/*
 * Holds one order record as an immutable data class, with equality, copy and toString generated
 * from every constructor property.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Only the trailing time, countdown and income fields accept null; currency and order_type are
 * typed Any, so callers must cast them.
 */
data class ArtistEagerList(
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
    val order_type: Any,
    val status: Int,
    val total_amount: Int,
    val update_time: String,
    val user_uuid: String,
    val show_times: String?,//countdown倒计时计算时间戳显示
    val operate_time: String?,
    val pay_close_time: String?,//支付倒计时[尾款]
    val close_timestamp:Long?,//oreder_closetime
    val pay_close_timestamp: Long?,//pay_closetime
    val countdown: String?,//预约倒计时[首款]
    val incomes: String?,//付款价格
)
