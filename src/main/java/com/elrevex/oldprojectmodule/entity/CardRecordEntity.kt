/*
 * Holds one card sale record: buyer identity, last purchase and login times, price and sale state,
 * kept as nullable strings.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every field defaults to an empty string, so a record can be built with no arguments while null
 * stays allowed.
 */
data class CardRecordEntity(
//"avatarurl":"","cardNo":"编号","lastBuyTime":"最后一次购买时间","lastLoginTime":"最后一次登录时间",
// "nickname":"昵称","price":"拍下价格","sellType":"状态","userId":"用户userID"
    val  avatarurl: String?="",
    val  cardNo: String?="",
    val  lastBuyTime: String?="",
    val  lastLoginTime: String?="",
    val  nickname: String?="",
    val  price: String?="",
    val  sellType: String?="",
    val  userId: String?=""
)
