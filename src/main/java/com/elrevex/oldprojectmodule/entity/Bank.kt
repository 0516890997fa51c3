/*
 * Describes one user's bank account record; every field is nullable, and the timestamps are kept
 * as strings.
 */
package com.elrevex.oldprojectmodule.entity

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
