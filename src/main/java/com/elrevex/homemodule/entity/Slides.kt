/*
 * Mutable holder for one slide's image, url, countdown status and begin and end times.
 */
package com.elrevex.homemodule.entity

data class Slides(
        var img: String?,
        var url: String?,
        var countdown_status: String?,
        var begin_time: String?,
        var end_time: String?
)
