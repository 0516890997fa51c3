/*
 * Immutable pair of a goods id and an order number.
 */
package com.elrevex.artistmodule.entity

data class OrderPayEntity(
    val goods_id: String,
    val orderNumber: String
)
