package com.elrevex.creator.entity

/**
 会员专享部分的上两个页面的接口返回
 */
data class MemberIncome(
    val artist_income: String?,
    val avatarurl: String?,
    val title: String?,
    val type: String?,
    val user_uuid: String?,
    val yesterday_artist_income: String?
)
