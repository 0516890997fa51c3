/*
 * Immutable set of order fields, including the amount, all nullable strings defaulting to empty,
 * so callers can name only the fields an order needs.
 */
package com.elrevex.oldprojectmodule.entity

data class CreateOrder(
    val targetSys: String? = "",
    val userUuid: String? = "",
    val sellerId: String? = "",
    val orderType: String? = "",
    val amberId: String? = "",
    val amberTitle: String? = "",
    val goodsType: String? = "",
    val eventsType: String? = "",
    val payOS: String? = "",
    val totalAmount: String? = "",
    val buyOrder: String? = "",
    val auctionId: String? = "",
    val specialId: String? = ""
)
