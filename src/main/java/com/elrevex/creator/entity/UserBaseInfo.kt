package com.elrevex.creator.entity

/**
 *@des    用户基础信息
 */
data class UserBaseInfo(
    val avatarUrl: String?,
    val bgWallImgUrl: List<String>?,
    val collectAmberCount: Int?,
    val copyrightBalance: Double?,
    val idNumber: Int?,
    val nickname: String?,
    val profileStr: String?,
    val sealedCount: Int?,
    val userId: String?
)
