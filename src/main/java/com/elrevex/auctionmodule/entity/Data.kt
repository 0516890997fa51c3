package com.elrevex.auctionmodule.entity

/**
 * description :场次信息
 */
data class Data(
    var name: String?,
    var profile_img: String?,
    var profile_str: String?,
    var begin_timestamp: Long?,
    var end_timestamp: Long?,
    var amber_count: Int?,
    var detail_urls: List<DetailUrls>?,
    var id: String?,//各场次id
    var begin_time: String?,
    var end_time: String?,
    var slides: List<Slides>?,
    var type: String?,
    var autoplay: String?
)
