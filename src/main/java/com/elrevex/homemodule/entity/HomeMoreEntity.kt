/*
 * Groups one special section's time window, box limits, count, poster image and identifiers with
 * its list of SpecialTp entries.
 */
package com.elrevex.homemodule.entity

data class HomeMoreEntity(
    val begin_time: String,
    val begin_timestamp: Long,
    val box_offset: Int,
    val boxlimit_count: Int,
    val count: Int,
    val end_time: String,
    val end_timestamp: Long,
    val id: String,
    val profile_img: String,
    val special_id: String,
    val special_name: String,
    val specialtps: List<SpecialTp>
)
