package com.elrevex.creator.entity

/**
 * Every field is nullable. buyCount and buyPrice are strings, so parse them before doing any
 * arithmetic.
 */
data class ArtistDealIncomeEntity(
    val buyCount: String?,//卖出的数量
    val buyPrice: String?,//卖出的价格
    val card_no: List<String>?,//卡号
    val create_time: Long?,//记录创建时间
    val customer_name: String?,//购买人昵称
    val id: String?,//流水id
    val idnumber: Int?,//序列号
    val operate_copyright_usable: String?,//当前专辑是否可以下架
    val orderNumber: String?,//订单号
    val share_percent: Int?,//专辑返利
    val specialId: String?,//所属专辑id
    val specialImg: String?,//专辑封面图
    val specialName: String?,//所属专辑名称
    val specialProfileStr: String?,//专辑简介
    val tuijianIncome: String?,//咨询收益
    val user_uuid: String?//购买人用户id
)
