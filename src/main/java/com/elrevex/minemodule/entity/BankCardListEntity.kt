package com.elrevex.minemodule.entity

/**
 * The trade account's bound bank cards, as 获取账户余额 returns them; a missing list stays null.
 */
data class BankCardListEntity(
    var bankCard: List<BankCard>? = null
)
