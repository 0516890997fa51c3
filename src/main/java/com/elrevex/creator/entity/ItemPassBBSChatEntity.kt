/*
 * Holds twelve nullable fields, each defaulting to null, so a missing value stays distinct from
 * zero or an empty string.
 */
package com.elrevex.creator.entity

data class ItemPassBBSChatEntity(
    var id: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var specialId: String? = null,
    var msgType: Int? = null,
    var content: String? = null,
    var top: Int? = null,
    var timestamp: Long? = null,
    var passCount: Int? = null,
    var imgWidth: Int? = null,
    var imgHeight: Int? = null
)
