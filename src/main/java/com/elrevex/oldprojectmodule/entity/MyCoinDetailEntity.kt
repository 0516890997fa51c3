/*
 * Holds coin figures; counts and rate are Int, not_exchange_rmb is text, and all are nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class MyCoinDetailEntity(
    val amount: Int?,
    val browsers_count: Int?,
    val exchange_rate: Int?,
    val not_exchange_rmb: String?,
)
