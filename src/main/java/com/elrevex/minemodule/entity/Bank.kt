/*
 * Immutable bank account record linked by userId; every field, including id, may be null.
 */
package com.elrevex.minemodule.entity

data class Bank(
    val account: String?,
    val accountType: Int?,
    val bankArea: String?,
    val bankName: String?,
    val createTime: String?,
    val id: String?,
    val updateTime: String?,
    val userId: String?
)
