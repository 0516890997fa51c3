/*
 * Carries the values returned for a created order, each nullable with no default.
 */
package com.elrevex.artistmodule.entity

/**
 * Backticks let a field use the Kotlin keyword package as its name.
 */
data class CreateOrderResponse(
    val appId: String?,
    val flag: Boolean?,
    val nonceStr: String?,
    val `package`: String?,
    val paySign: String?,
    val signType: String?,
    val timeStamp: String?,
    val msgType: String?,
    val qrCode: String?,
    val miniuser: String?,
    val minipath: String?,
    val appScheme: String?,
    val sign: String?,
    val prepayid: String?,
    val noncestr: String?
)
