/*
 * Purchase result holding an order, a flag and a total amount, each nullable.
 */
package com.elrevex.ambermodule.entity

data class BuyViewingEntity(
    val buyOrder: String?,
    val flag: Boolean?,
    val totalAmount: String?
)
