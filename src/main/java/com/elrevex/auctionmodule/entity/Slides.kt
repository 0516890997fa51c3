/*
 * Holds one slide's img and url plus countdown_status, begin_time and end_time, all kept as
 * strings defaulting to empty.
 */
package com.elrevex.auctionmodule.entity

data class Slides(
    var img: String = "",
    var url: String = "",
    var countdown_status: String = "",
    var begin_time: String = "",
    var end_time: String = ""
)
