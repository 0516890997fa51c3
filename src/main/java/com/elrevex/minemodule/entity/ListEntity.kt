/*
 * Immutable record whose info, total_amount and vo fields are untyped Any.
 */
package com.elrevex.minemodule.entity

data class ListEntity(
    val amounts: String,
    val avatarurl: String,
    val info: Any,
    val nickname: String,
    val sort: Int,
    val total_amount: Any,
    val vo: Any
)
