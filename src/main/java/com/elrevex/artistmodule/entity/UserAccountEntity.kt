/*
 * Carries a user's account figures; every parameter is nullable but has no default, so each
 * constructor call must pass all of them, using null where a value is absent.
 */
package com.elrevex.artistmodule.entity

/**
 * Counts are mostly Int while money totals are mostly String, with only shareIncome and
 * recommendRecome as Double, so String amounts need parsing before arithmetic.
 */
data class UserAccountEntity(
    val amberCount: Int?,
    val goldCoinCount: Int?,
    val passCount: Int?,
    val passTotalPrice: String?,
    val subCount: Int?,
    val total_income: String?,
    val accumulate_income:String?,
    val notFetchGoldCoinCount: Int?,
    val shareGoldCoinCount: Int?,
    val viewGoldCoinCount: Int?,
    val shareIncome: Double?,
    val recommendRecome: Double?,
    val remainIncome: String?,
    val operate_usable: String?,
    val viewingUsable: String?,
    val brokerStatus: String?,
    val musician_status: String?,
    val memberOpenStatus: Boolean?,
    val operate_usable_accumulate:String?,
    val memberUsableAccumulate:String?,
    val memberBuyCountAccumulate:String?,
    val viewing_usable_accumulate:String? ,//观感分佣累计
    val specialCount:String?,
)
