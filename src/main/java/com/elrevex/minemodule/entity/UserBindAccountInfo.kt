/*
 * Describes one social account link bound to a user's profile.
 */
package com.elrevex.minemodule.entity

/**
 * Every field is a mutable var that defaults to null, so an empty instance can be built and filled
 * in later.
 */
data class UserBindAccountInfo(var createTime: String? = null,
                               var id: String? = null,
                               var linkName: String? = null,
                               var linkPic: String? = null,
                               var socialLink: String? =null,
                               var userId: String? = null,
                               var linkJump: Boolean? = null
)
