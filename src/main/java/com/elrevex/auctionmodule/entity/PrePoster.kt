/*
 * Holds nullable image, title, begin and end time strings, none with defaults.
 */
package com.elrevex.auctionmodule.entity

data class PrePoster (
    var img: String?,
    var title: String?,
    var begin_time: String?,
    var end_time: String?
)
