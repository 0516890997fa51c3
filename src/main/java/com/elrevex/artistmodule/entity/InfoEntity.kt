/*
 * Carries an amounts string, nickname, sort value and avatar, where only avatarurl may be null.
 */
package com.elrevex.artistmodule.entity

data class InfoEntity(
    val amounts: String,
    val avatarurl: String?,
    val nickname: String,
    val sort: Int,
    val total_amount: Any
)
