/*
 * Immutable withdrawal details kept as non-null strings, with the total amount stored as text.
 */
package com.elrevex.oldprojectmodule.entity

data class WithdrawEntity(
    val totalAmount: String,
    val collectType: String,
    val userAccountId: String,
    val acctType: String
)
