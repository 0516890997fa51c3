/*
 * Holds one issue round's offering and pricing figures as nullable strings, so numbers must be
 * parsed before arithmetic; unlike BBSInfo, it is not Parcelable.
 */
package com.elrevex.oldprojectmodule.entity

data class BBTest(
        val initial_offering: String?,//发行个数
        val initial_price: String?,//发行价格
        val ower_after_sale: String?,
        val pi: String?,
        val price_increas: String?,
        val pricing: String?,//定价
        val ratial_of_split: String?,//拆分比例
        val round: String?,//期号
        val sum0: String?,
        val sum1: String?,
        val sum2: String?,
        val total_ticket: String?//总手数
)
