/*
 * Holds one snapshot of an account's counts, incomes, withdrawable amounts and statuses as an
 * immutable value with no logic of its own, so as a data class it gets generated equality,
 * hashing, copy and component functions over all fields.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every field is nullable, so callers must handle absent values; only the last seven default to
 * null and may be omitted; amounts mix String and Double types.
 */
data class UserAccountEntity(
    val amberCount: Int?,
    val goldCoinCount: Int?,
    val passCount: Int?,
    val passTotalPrice: String?,
    val subCount: Int?,//订阅数量
    val total_income: String?,//总收益
    val accumulate_income:String?,//累计收益金额
    val notFetchGoldCoinCount: Int?,
    val shareGoldCoinCount: Int?,
    val viewGoldCoinCount: Int?,
    val shareIncome: Double?,
    val recommendRecome:Double?,
    val remainIncome: String?,//剩余收益
    val operate_usable: String?,
    val viewingUsable: String?,
    val brokerStatus: String?,//经纪人状态
    val musician_status: String?,
    val memberOpenStatus: Boolean?,//是否为会员
    val operate_usable_accumulate: String?,//经营物累计可提现金额
    val memberUsableAccumulate: String?,//会员累计可提现金额
    val memberBuyCountAccumulate: String?,//会员购买数量累计
    val viewing_usable_accumulate: String?,//观赏物累计可提现
    val specialCount: String?,//特殊标签数量
    val singlePlayUsable:String? = null,//单机曲可提现数量
    val singlePlayAccumulate:String? = null,//单机曲累计可提现数量
    val boxMusicCount:String? = null,//盒子可提现数量
    val tuijianguan_usable:String? = null,//推荐官可提现数量
    val tuijianguan_usable_accumulate:String? = null,//推荐官累计可提现数量
    val resaleUsable:String? = null,//二创可提现数量
    val resaleUsableAccumulate:String? = null,//二创累计可提现数量
)
