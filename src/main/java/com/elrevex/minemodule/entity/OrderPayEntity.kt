/*
 * Read-only pair of goods_id and orderNumber, fixed at construction.
 */
package com.elrevex.minemodule.entity

data class OrderPayEntity(
    val goods_id: String,
    val orderNumber: String
)
