package com.elrevex.auctionmodule.entity

/**
 * description :场次信息
 */
data class CurrentAuctionInfo(
    var amber_count: Int = 0,
    var begin_time: String = "",
    var begin_timestamp: Long = 0,
    var end_time: String = "",
    var end_timestamp: Long = 0,
    var id: String = "",
    var name: String = "",
    var profile_img: String = "",
    var profile_str: String = "",
    var pv: Int = 0,
    var saleact_id: String = "",
    var saleact_name: String = ""
)
