/*
 * Carries one special's price, unlock, collection and image fields with its audit video list, and
 * all of them are nullable except the selection flag.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Because isSelect is a constructor property, toggling it changes equals and hashCode.
 */
data class MySpecial(
    val amberCount: Int?,
    val cardSellCount: Int?,
    val collect: Boolean?,
    val currentPrice: String?,
    val initPrice: String?,
    val jieSuo: Boolean?,
    val jieSuoCards: String?,
    val mineSpecial: Boolean?,
    val priceStatus: Boolean?,
    val profileStr: String?,
    val specialId: String?,
    val specialImg: String?,
    val amberImg: String?,
    val specialName: String?,
    val tags: String?,
    val auditVideoList: List<AuditVideoList>?,
    var isSelect : Boolean = false //是否选中标签
)
