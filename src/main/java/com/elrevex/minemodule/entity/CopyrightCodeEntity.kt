package com.elrevex.minemodule.entity

/**
 * 获取版权码实体
 */
data class CopyrightCodeEntity(
    //券id
    var cardId: String = "",
    //版权码
    var id: String = "",
    //邀请码
    var inviteCode: String = "",
    //对方用户id
    var userId: String = "",
    //对方名称
    var name: String = ""
)
