package com.elrevex.resourcelib.entity

/**
 * Immutable holder pairing two counts and a friendship flag with UserInfo.
 */
data class ImFriendStatus(
    val countSpecial: Int,
    val countSubscribe: Int,
    val isFriends: Boolean,
    val userInfo: UserInfo
)
