/*
 * Holds a user's basic public profile.
 */
package com.elrevex.minemodule.entity

/**
 * All fields are nullable, and profile_str keeps its snake_case name.
 */
data class UserInfo(
    val avatar: String?,//头像
    val nickname: String?,//昵称
    val profile_str: String?,//简介
    val userId: String?
)
