package com.elrevex.bbsmodule.entity

/**
 * 用户聊天设置返回信息
 */
data class UserTalkSettingInfoEntity(
    var avatarurl: String? = null,
    var buyPass: Boolean? = null,
    var isCreator: Boolean? = null,
    var muted: Boolean? = null,
    var groupMuted : Boolean? = null,
    var nickname: String? = null,
    // 订阅
    var subscribe: Boolean? = null
)
