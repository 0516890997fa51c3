/*
 * Carries a user's id, nickname and avatar, all required non-null strings.
 */
package com.elrevex.oldprojectmodule.entity

data class UserInfoBean(
    val userId: String,
    val nickname: String,
    val avatar: String
)
