/*
 * Every field is nullable, so callers must null-check flag, goods_id and orderNumber.
 */
package com.elrevex.paymodule

data class OrderData(
    val flag: Boolean?,
    val goods_id: String?,
    val orderNumber: String?
)
