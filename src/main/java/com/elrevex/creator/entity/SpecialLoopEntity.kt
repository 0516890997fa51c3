/*
 * Plain data holder of fifteen String fields, each nullable, so readers must null-check every
 * value and convert it themselves.
 */
package com.elrevex.creator.entity

data class SpecialLoopEntity(
    val createTime: String?,
    val endPrice: String?,
    val endTime: String?,
    val limit_time_hour: String?,
    val limit_time_min: String?,
    val loopIncome: String?,
    val remainingQuantity: String?,
    val sellLimit: String?,
    val sellTimes: String?,
    val selledCount: String?,
    val shareUserIncome: String?,
    val startPrice: String?,
    val sales_method: String?,
    val setEndPrice: String?,
    val user_has_limit: String?,
)
