/*
 * Holds a chat group's name, picture, member info, creator flag, message and mute status, and
 * member count, with every field nullable.
 */
package com.elrevex.bbsmodule.entity

data class GroupManagerInfoEntity(
    var groupName: String? = null,
    var groupPic: String? = null,
    var groupUserInfo: UserInfo? = null,
    var isCreator: Boolean? = null, //是否是群主
    var msgStatus: Int? = null,
    var muteStatus: Int? = null, //是否是全局禁言
    var userCount: Int? = null //群成员数量
)
