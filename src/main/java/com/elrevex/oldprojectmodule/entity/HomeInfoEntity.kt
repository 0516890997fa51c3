/*
 * Groups income totals as strings with open flags and integer counts; defaults are empty, false or
 * zero, but each read-only field still accepts null.
 */
package com.elrevex.oldprojectmodule.entity

data class HomeInfoEntity(
    val creatorAccumulateIncome: String? = "",
    val creatorOpenStatus: Boolean? = false,
    val creatorPassCount: Int? = 0,
    val memberAccumulateIncome: String? = "",
    val recommendAccumulateIncome: String? = "",
    val recommendUsableIncome: String? = "",
    val recommendOpenStatus: Boolean? = false,
    val recommendPassCount: Int? = 0,
    val musicianStatus : Int? = 0
)
