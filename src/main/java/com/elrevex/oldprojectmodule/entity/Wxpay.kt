/*
 * Holds one withdrawal account record in which every field is nullable and the two bank fields are
 * typed Any.
 */
package com.elrevex.oldprojectmodule.entity

data class Wxpay(
    val account: String?,
    val accountType: Int?,
    val bankArea: Any?,
    val bankName: Any?,
    val createTime: String?,
    val id: String?,
    val updateTime: String?,
    val userId: String?
)
