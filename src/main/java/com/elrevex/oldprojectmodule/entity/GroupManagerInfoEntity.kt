/*
 * Holds a room's name, picture, member count and statuses; every field defaults to null.
 */
package com.elrevex.oldprojectmodule.entity

data class GroupManagerInfoEntity(
    var groupName: String? = null,//房间名称
    var groupPic: String? = null,//房间照片
    var groupUserInfo: UserInfo? = null,
    var isCreator: Boolean? = null,
    var msgStatus: Int? = null,
    var muteStatus: Int? = null,
    var userCount: Int? = null//房间人数
)
