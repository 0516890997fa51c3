/*
 * Immutable result carrying a status code, message, success flag and nested OrderData payload.
 */
package com.elrevex.paymodule

data class Order(
    val code: Int,
    val `data`: OrderData,
    val message: String,
    val success: Boolean
)
