/*
 * Data holder for one user's account record; every field is nullable, and bankArea and bankName
 * are untyped.
 */
package com.elrevex.oldprojectmodule.entity

data class Alipay(
        val account: String?,
        val accountType: Int?,
        val bankArea: Any?,
        val bankName: Any?,
        val createTime: String?,
        val id: String?,
        val updateTime: String?,
        val userId: String?
)
