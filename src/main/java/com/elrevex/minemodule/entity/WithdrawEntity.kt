/*
 * Holds a withdrawal's amount, collection type, account id and account type, all as non-null
 * strings.
 */
package com.elrevex.minemodule.entity

data class WithdrawEntity(
    val totalAmount: String,
    val collectType: String,
    val userAccountId: String,
    val acctType: String
)
