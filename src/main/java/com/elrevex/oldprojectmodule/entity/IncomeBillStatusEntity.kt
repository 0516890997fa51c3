/*
 * Holds accumulated income and current balance as non-null doubles.
 */
package com.elrevex.oldprojectmodule.entity

data class IncomeBillStatusEntity(
        val accumulateIncome: Double,
        val currentBalance: Double
)
