/*
 * Wraps one Order, which defaults to a newly built Order().
 */
package com.elrevex.minemodule.entity

data class DepositTradeDetail(
    var order: Order = Order()
)
