/*
 * Holds user id, nickname and avatar, all non-null, unlike UserInfo.
 */
package com.elrevex.creator.entity

data class UserInfoBean(val userId: String, val nickname: String, val avatar: String)
