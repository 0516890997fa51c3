/*
 * Holds two integer counts as an immutable value compared field by field.
 */
package com.elrevex.oldprojectmodule.entity

data class CoinBillStatusEntity(
    val accumulateCoinCount: Int,
    val remaindCount: Int,
)
