package com.elrevex.minemodule.entity

/**
 * 账单流水统计数据
 */
data class CoinBillStatusEntity(
    val accumulateCoinCount: Int,
    val remaindCount: Int
)
