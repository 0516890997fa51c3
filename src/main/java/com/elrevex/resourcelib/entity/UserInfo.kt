/*
 * Read-only profile record whose avatar, nickname, picture list and profile text are all required
 * and non-null.
 */
package com.elrevex.resourcelib.entity

data class UserInfo(
    val avatarUrl: String,
    val nickname: String,
    val picUrl: List<String>,
    val profileStr: String
)
