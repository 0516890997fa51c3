/*
 * Holds a user's nullable talk settings: avatar, nickname, and flags for pass purchase, creator,
 * muting, group muting and subscription.
 */
package com.elrevex.chatmodule.entity

data class UserTalkSettingInfoEntity(
        var avatarurl: String? = null,
        var buyPass: Boolean? = null,
        var isCreator: Boolean? = null,
        var muted: Boolean? = null,
        var groupMuted: Boolean? = null,
        var nickname: String? = null,
        var subscribe: Boolean? = null
)
