/*
 * Holds a nickname, user id and avatar link, each nullable.
 */
package com.elrevex.creator.entity

data class UserInfo(val nickname: String?, val userId: String?, val avatarurl: String?)
