/*
 * Holds the create-order reply from Api.appPay, where data may be null.
 */
package com.elrevex.paymodule

data class AlipayResponse(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean
)
