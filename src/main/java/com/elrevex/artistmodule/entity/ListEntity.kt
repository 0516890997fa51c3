/*
 * Immutable list row; info, total_amount and vo are Any, so callers must cast them.
 */
package com.elrevex.artistmodule.entity

data class ListEntity(
    val amounts: String,
    val avatarurl: String,//头像地址
    val info: Any,
    val nickname: String,
    val sort: Int,
    val total_amount: Any,
    val vo: Any
)
