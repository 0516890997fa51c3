package com.elrevex.minemodule.entity

/**
 * @Description: 卡流水记录
 */
data class CardRecordEntity(
    val avatarurl: String?="",
    val cardNo: String?="",
    val lastBuyTime: String?="",
    val lastLoginTime: String?="",
    val nickname: String?="",
    val price: String?="",
    val sellType: String?="",
    val userId: String?=""
)
