package com.valmelio.businessmudule.entity

/**
 *  desc   :用户信息
 */
data class UserInfoEntity(
    val avatarurl: String?,
    val birthday: String?,
    val black_status: Int?,
    val email: String?,
    val gender: String?,
    val idnumber: Int?,
    val musician_status: String?,
    val nameCard: String?,
    val nickname: String?,
    val phonenumber: String?,
    val profile_str: String?,
    val realnameStatus: Int?,
    val search_nickname: String?,
    val username: String?,
    val wechat_avatarurl: String?,
    val wechat_city: String?,
    val wechat_gender: String?,
    val wechat_province: String?
)
