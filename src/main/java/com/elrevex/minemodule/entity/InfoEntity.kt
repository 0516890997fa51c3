/*
 * Immutable record in which total_amount is typed Any, so readers must check its runtime type
 * before use.
 */
package com.elrevex.minemodule.entity

data class InfoEntity(
    val amounts: String,
    val avatarurl: String?,
    val nickname: String,
    val sort: Int,
    val total_amount: Any
)
