/*
 * Pairs a mid with an Int totalAmount; unlike ReqBody's fields, both are non-null.
 */
package com.elrevex.paymodule

data class SubOrder(
    val mid: String,
    val totalAmount: Int
)
