/*
 * Pairs a user_uuid with a non-null Double deposit credit limit and usable amount.
 */
package com.elrevex.minemodule.entity

data class MineUserAbleDeposit(
    val deposit_credit_limit: Double,
    val deposit_usable: Double,
    val user_uuid: String
)
