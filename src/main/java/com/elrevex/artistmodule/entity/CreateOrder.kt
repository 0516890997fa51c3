/*
 * Holds the fields of an order to create; each is a nullable String defaulting to empty.
 */
package com.elrevex.artistmodule.entity

/**
 * Amounts and ids are text here, so nothing checks their format.
 */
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
