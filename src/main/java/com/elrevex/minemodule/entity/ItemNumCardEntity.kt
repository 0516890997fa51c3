/*
 * Every field has a non-null default, so a no-argument instance starts with empty lists, zero
 * count and an empty card.
 */
package com.elrevex.minemodule.entity

data class ItemNumCardEntity(
        var card: NumberCardInfo = NumberCardInfo(), // 数字藏品信息
        var cardId: String = "", // 数字藏品ID
        var cardNoList: List<String> = emptyList(), // 数字藏品存证编号
        var count: Int = 0, // 当前用户 该数字藏品拥有的数量
        var relationLotteryActivityNoList: List<String> = emptyList(), // 关联的抽签活动报名编号
        var relationVoteActivityNoList: List<String> = emptyList() // 关联的投票活动编号
)
