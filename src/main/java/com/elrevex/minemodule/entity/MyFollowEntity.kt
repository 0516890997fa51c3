/*
 * Holds a followed user's avatar, nickname and id, any of which may be null.
 */
package com.elrevex.minemodule.entity

data class MyFollowEntity(
    val avatar: String?,
    val nickname: String?,
    val userId: String?
)
