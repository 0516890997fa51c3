/*
 * Mutable data holder for one auction record, with begin, end and sysdate timestamps as Long
 * values defaulting to 0 and the remaining fields defaulting to false, zero or null.
 */
package com.elrevex.auctionmodule.entity

data class AuctionInfoEntity(
    var  hasCard:Boolean = false,
    var info: ItemNewAuctionInfo?= null,
    var begin_timestamp: Long = 0L,
    var end_timestamp: Long = 0L,
    var id: String ?= null,
    var name: String ?= null,
    var give_price_times: Int = 0,
    var depositRate: String ?= null,
    var buyCardUrl: String ?= null,
    var nickname: String?=null,
    var avatarurl: String?=null,
    var sysdate: Long = 0L
)
