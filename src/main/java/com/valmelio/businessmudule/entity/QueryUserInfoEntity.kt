/*
 * Bundles a LoginInfo with group and status fields, all of them nullable.
 */
package com.valmelio.businessmudule.entity

/**
 * The Boolean flags default to false and the other fields default to null.
 */
data class QueryUserInfoEntity(
    var userInfo: LoginInfo? = null,
    var isFriends: String? = null,
    var groupUserCount: String? = null,
    var groupId: String? = null,
    var followed: Boolean? = false,
    var isBuy:Boolean? = false,
    var isSub:Boolean? = false
)
