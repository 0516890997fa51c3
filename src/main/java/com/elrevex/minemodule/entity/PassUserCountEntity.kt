/*
 * Holds a user's profile, platform, times and purchase figures as mutable nullable strings, so
 * counts and times must be parsed before any arithmetic.
 */
package com.elrevex.minemodule.entity

data class PassUserCountEntity(
    var avatarurl: String? = null,
    var card_count: String? = null,
    var device_platform: String? = null,
    var lastbuy_time: String? = null,
    var lastlogin_time: String? = null,
    var nickname: String? = null,
    var reg_time: String? = null,
    var userId: String?=null,
    var count_price: String? = null
)
