/*
 * Immutable data class where only avatarurl may be null, and total_amount takes any non-null
 * value.
 */
package com.elrevex.oldprojectmodule.entity

data class InfoEntity (
    val amounts: String,
    val avatarurl: String?,
    val nickname: String,
    val sort: Int,
    val total_amount: Any
)
