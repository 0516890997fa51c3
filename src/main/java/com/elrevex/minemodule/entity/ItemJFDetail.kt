/*
 * Holds one record as mutable fields, each defaulting to an empty string or zero, so an instance
 * can be built with no arguments.
 */
package com.elrevex.minemodule.entity

data class ItemJFDetail(
        var avatarurl: String = "",
        var create_time: String = "",
        var create_timestamp: Long = 0,
        var id: String = "",
        var increment_desc: String = "",
        var increment_id: String = "",
        var increment_integral: Int = 0,
        var increment_sysname: String = "",
        var integral: Int = 0,
        var nickname: String = "",
        var userid: String = ""
)
