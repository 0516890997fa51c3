/*
 * Mutable holder for a user's fields and two flags; every field is nullable, defaulting to null or
 * false.
 */
package com.elrevex.artistmodule.entity

data class ChannelListEntityForData(
    var userId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var profileStr: String? = null,
    var subFlag: Boolean? = false,
    var isExpire: Boolean? = false,
    var maxEndTime: String? = null
)
