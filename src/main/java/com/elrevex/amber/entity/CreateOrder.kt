/*
 * Immutable order request whose twelve fields must each be passed, though any may be null.
 */
package com.elrevex.amber.entity

/**
 * totalAmount stays text; no numeric check happens here.
 */
data class CreateOrder(
        val targetSys: String?,
        val userUuid: String?,
        val sellerId: String?,
        val orderType: String?,
        val amberId: String?,
        val amberTitle: String?,
        val goodsType: String?,
        val eventsType: String?,
        val payOS: String?,
        val totalAmount: String?,
        val buyOrder: String?,
        val auctionId: String?
)
