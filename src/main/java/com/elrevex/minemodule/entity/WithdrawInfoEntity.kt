package com.elrevex.minemodule.entity

/**
 * Each of the three entries may be null, so check each one before use.
 */
data class WithdrawInfoEntity(
    val alipay: Alipay?,
    val bank: Bank?,
    val wxpay: Wxpay?
)
