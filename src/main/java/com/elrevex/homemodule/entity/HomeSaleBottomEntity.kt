/*
 * Holds one sale entry's start and end, each as text and as a Long timestamp, plus id, name and
 * profile fields.
 */
package com.elrevex.homemodule.entity

data class HomeSaleBottomEntity(
        val begin_time: String?,
        val begin_timestamp: Long?,
        val end_time: String?,
        val end_timestamp: Long?,
        val id: String?,
        val name: String?,
        val profile_img: String?,
        val profile_str: String?
)
