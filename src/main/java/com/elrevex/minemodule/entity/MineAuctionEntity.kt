/*
 * Holds one auction order as immutable values: lot, buyer, channel and timing fields as strings,
 * deducted deposit and total paid as doubles, status as an int, plus a list of Specialtp entries.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Specialtp

/**
 * All properties are val, so changing a field means copy().
 */
data class MineAuctionEntity(
        //拍品id
    val amber_id: String,
    //拍品名称
    val amber_title: String,
    val amounts: String,
    //头像url
    val avatarurl: String,
    //订单号
    val buy_order: String,
    //所属频道
    val channel_no: String,
    //拍品图片
    val cover_url: String,
    //创建时间（下单时间）
    val create_time: String,
    //扣除保证金
    val deduct_deposit: Double,
    val duration: String,

    val id: String,
    val name: String,
    //昵称
    val nickname: String,
    //商品类型
    val order_type: String,
    val special_id: String,
    val special_name: String,
    val specialtps: List<Specialtp>,
    //订单状态
    val status: Int,
    //支付总额
    val total_amount: Double,
    //刷新时间
    val update_time: String,
    //用户uuid
    val user_uuid: String,

    )
