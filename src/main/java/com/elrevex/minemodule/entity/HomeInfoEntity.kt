/*
 * Groups creator and recommend income totals, open flags and pass counts.
 */
package com.elrevex.minemodule.entity

/**
 * Incomes stay text; omitted flags default to false and counts to zero.
 */
data class HomeInfoEntity(
    val creatorAccumulateIncome: String? = "",
    val creatorOpenStatus : Boolean? = false,
    val creatorPassCount : Int? = 0,
    val memberAccumulateIncome: String? = "",
    val recommendAccumulateIncome: String? = "",
    val recommendOpenStatus: Boolean? = false,
    val recommendPassCount: Int? = 0,
    val musicianStatus:Int? = 0
)
