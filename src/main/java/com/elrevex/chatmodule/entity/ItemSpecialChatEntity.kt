/*
 * Holds the data for one special chat entry. Every property is a nullable var that defaults to
 * null, so an instance can be built empty and filled in later.
 */
package com.elrevex.chatmodule.entity

/**
 * Data class equality and copy() cover all eleven properties.
 */
data class ItemSpecialChatEntity(
    var specialId: String? = null,
    var specialName: String? = null,
    var subscribeUserImg: String? = null,
    var specialUserImg: String? = null,
    var unReadMsgCount: Int? = null,
    var lastMsgContent: String? = null,
    var subscribeCount: String? = null,
    var createTimestamp: Long? = null,
    var type: String? = null,
    var msgStatus: String? = null,
    var groupType: String? = null
)
