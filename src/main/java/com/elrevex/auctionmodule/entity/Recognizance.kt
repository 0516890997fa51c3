/*
 * Holds one recognizance entry: an id string plus integer place_bid and price, each defaulting to
 * empty or zero.
 */
package com.elrevex.auctionmodule.entity

data class Recognizance(
    var id: String = "",
    var place_bid: Int = 0,
    var price: Int = 0
)
