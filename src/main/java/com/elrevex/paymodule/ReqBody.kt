/*
 * Holds one payment request's fields as an immutable value; every field is nullable, so callers
 * set only those a request needs.
 */
package com.elrevex.paymodule

/**
 * totalAmount and platformAmount are Int but originalAmount is String; goods and subOrders are
 * List<Any>, so their element types go unchecked.
 */
data class ReqBody(
    val asynDivisionFlag: Boolean?,
    val attachedData: AttachedData?,
    val divisionFlag: String?,
    val expireTime: String?,
    val goods: List<Any>?,
    val goodsTag: String?,
    val goodsTradeNo: String?,
    val instMid: String?,
    val limitCreditCard: String?,
    val merOrderId: String?,
    val merchantUserId: String?,
    val mid: String?,
    val mobile: String?,
    val msgId: String?,
    val notifyUrl: String?,
    val orderDesc: String?,
    val originalAmount: String?,
    val platformAmount: Int?,
    val productId: String?,
    val requestTimestamp: String?,
    val secureTransaction: String?,
    val showUrl: String?,
    val srcReserve: String?,
    val subAppId: String?,
    val subOpenId: String?,
    val subOrders: List<Any>?,
    val tid: String?,
    val totalAmount: Int?,
    val tradeType: String?,
)
