/*
 * Immutable record of twelve nullable fields without defaults, so every argument, even null, must
 * be passed; period details nest as MonthInfo, QuarterInfo and YearInfo.
 */
package com.elrevex.minemodule.entity

data class MemberDetailOfSubUserEntity(
    val applyStatus: Int?,
    val max_end_time: String?,
    val monthInfo: MonthInfo?,
    val operate_flag: Boolean?,
    val operate_selled_count: String?,
    val operate_selled_price: String?,
    val operate_total_count: String?,
    val quarterInfo: QuarterInfo?,
    val total_income: String?,
    val total_quantity: Int?,
    val weiboStatus: Int?,
    val yearInfo: YearInfo?
)
