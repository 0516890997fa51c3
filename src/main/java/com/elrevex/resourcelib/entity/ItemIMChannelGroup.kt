/*
 * Mutable value holder for one channel group's counts, identifiers, names, optional message text,
 * timestamp and list of subscriber ids.
 */
package com.elrevex.resourcelib.entity

/**
 * Every property has a default, so a no-argument instance can be built and filled in later.
 */
data class ItemIMChannelGroup(
    var messageCount: Int = 0,
    var specialId: String = "",
    var specialName: String = "",
    var specialUserImg: String = "",
    var subscribeCount: Int = 0,
    var subscribeUserId: String = "",
    var subscribeUserName: String = "",
    var msgContent: String? = null,
    var subTimeStamp: Long = 0L,
    var subscribeUserIds: ArrayList<String> = arrayListOf(),
)
