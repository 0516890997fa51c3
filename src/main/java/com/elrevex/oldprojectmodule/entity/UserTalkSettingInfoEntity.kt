/*
 * Holds a user's chat settings and profile fields; every property is mutable, nullable and
 * defaults to null.
 */
package com.elrevex.oldprojectmodule.entity

data class UserTalkSettingInfoEntity(
    var avatarurl: String? = null,
    var buyPass: Boolean? = null,
    var isCreator: Boolean? = null,
    var muted: Boolean? = null,
    var groupMuted: Boolean? = null,
    var nickname: String? = null,
    var subscribe: Boolean? = null
)
