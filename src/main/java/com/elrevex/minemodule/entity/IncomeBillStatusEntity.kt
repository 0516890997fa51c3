/*
 * Pairs accumulated income with current balance, both held as Double values.
 */
package com.elrevex.minemodule.entity

data class IncomeBillStatusEntity(
        val accumulateIncome: Double,
        val currentBalance: Double
)
