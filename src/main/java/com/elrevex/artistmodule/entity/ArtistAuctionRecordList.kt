package com.elrevex.artistmodule.entity

/**
 * 拍卖的数据
 */
data class ArtistAuctionRecordList(
    val amounts: String,
    val avatarurl: String,              // 拍卖用户头像
    val createTime: String,             // 拍卖时间
    val nickname: String,               // 拍卖用户昵称
    val sort: Int,                      // 排序
    val total_amount: Int,              // 总金额
    val anonymity: Boolean,             // 是否匿名
    val orderType: String?,             // 订单类型
    val status: Int                     // 状态
) {

}
