/*
 * Every field has a default, so AmberCardV5() builds with no arguments, and numbers stay strings.
 */
package com.elrevex.oldprojectmodule.entity

data class AmberCardV5(
    val specialId: String = "",
    val initPrice: String = "5",
    val sellLimit: String = "1000",
    val expectedIncome: String = "",
    val salesMethod: String = "increasePrice",
    val nextPrice: String = "10",
    val limit_time_hour: String = "24",
    val limit_time_min: String = "00",
    val share_user_income: String = "",
    val userHasLimit: String? = null,//是否已达到限定的级别
    val rank_status: String? = null,
    val buy_copywriting: String? = ""//购买文案
)
