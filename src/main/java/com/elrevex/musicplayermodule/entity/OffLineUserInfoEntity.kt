package com.elrevex.musicplayermodule.entity

/**
 * 描述: 下载页 显示用户信息的实体类
 */
data class OffLineUserInfoEntity(
    val userAvatar: String = "",
    val userName: String = "",
    val downloadSpecialCount: Int = 0
)
