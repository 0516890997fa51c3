/*
 * Holds four nullable fields: three Ints, plus not_exchange_rmb as text.
 */
package com.elrevex.minemodule.entity

data class MyCoinDetailEntity(
    val amount: Int?,
    val browsers_count: Int?,
    val exchange_rate: Int?,
    val not_exchange_rmb: String?

)
