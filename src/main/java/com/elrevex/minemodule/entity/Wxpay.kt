/*
 * Describes an account record in which every field is nullable.
 */
package com.elrevex.minemodule.entity

/**
 * bankArea and bankName are typed Any?, so using them needs a cast or toString.
 */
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
