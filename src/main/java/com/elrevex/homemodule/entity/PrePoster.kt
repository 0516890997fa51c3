/*
 * Mutable holder for a poster's image, title and begin and end times, all nullable.
 */
package com.elrevex.homemodule.entity

data class PrePoster(
        var img: String?,
        var title: String?,
        var begin_time: String?,
        var end_time: String?
)
