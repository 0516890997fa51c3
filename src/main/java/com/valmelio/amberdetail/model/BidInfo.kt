package com.valmelio.amberdetail.model

/** One bid of an auction as BidPriceView shows it: the bidder, when the bid was made and its price (yuan). */
data class BidInfo(
    val avatarUrl: String = "",
    val nickname: String = "",
    val bidTime: String = "",
    val price: String = ""
)
