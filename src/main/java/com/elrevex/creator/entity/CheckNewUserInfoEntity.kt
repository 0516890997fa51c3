/*
 * Holds a user's newbie status together with an optional list of channel entries.
 */
package com.elrevex.creator.entity

data class CheckNewUserInfoEntity(
    // 新手状态
    var isNewbie: Boolean? = null,
    var specialList: ArrayList<NewUserSpecialInfoEntity>? = null
)
