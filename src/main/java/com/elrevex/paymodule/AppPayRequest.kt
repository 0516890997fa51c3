/*
 * Carries the body that Api.appPay posts to create an order: buyer, seller and goods details,
 * amounts, notify and redirect URLs, a signature and a list of SubOrder.
 */
package com.elrevex.paymodule

data class AppPayRequest(
    val appId: String,
    val divisionFlag: Boolean,
    val attachedData: String,
    val buyerId: String,
    val eventsType: String,
    val expireTime: String,
    val goodsId: String,
    val goodsTitle: String,
    val goodsType: String,
    val mobile: String,
    val openId: String,
    val orderNumber: String,
    val orderType: String,
    val payOS: String,
    val platformFees: Int,
    val quantity: Int,
    val redirectUrl: String,
    val sellersId: String,
    val signature: String,
    val subOrders: List<SubOrder>,
    val syncNotifyUrl: String,
    val targetSys: String,
    val timestamp: String,
    val totalAmount: Int,
    val goodsOwnerId: String
)
