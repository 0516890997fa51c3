/*
 * Holds one group entry: identity, counts kept as strings, creation timestamp, type labels, and
 * member and last-message user records.
 */
package com.elrevex.chatmodule.entity

import java.util.ArrayList

/**
 * Every field is nullable and defaults to null.
 */
data class ItemCoterieSpecial(
    var groupId: String? = null,// 群ID
    var groupName: String? =null,
    var subscribeUserImg: String? = null,
    var unReadMsgCount: String? = null,
    var subscribeCount: String? = null,
    var createTimestamp: Long? = null,
    var type: String? = null,
    var groupType: String? = null,
    var users: ArrayList<ItemCoterieSpecialUserInfo>? = null,
    var lastMsgUser: ItemCoterieSpecialUserInfo? = null,
)
