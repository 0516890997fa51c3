/*
 * Holds one special's details as an immutable record in which every field is nullable and has no
 * default.
 */
package com.elrevex.minemodule.entity

/**
 * Both prices are strings, so any arithmetic on them needs parsing first.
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
    val profileStr: String?,
    val specialId: String?,
    val specialImg: String?,
    val specialName: String?,
    val tags: String?,
    val auditVideoList: List<AuditVideoList>?
)
