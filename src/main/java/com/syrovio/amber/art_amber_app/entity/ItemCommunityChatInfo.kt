/*
 * Holds one chat-list row: who the other user is, how many messages are unread, the last message
 * text and a creation timestamp.
 */
package com.syrovio.amber.art_amber_app.entity

data class ItemCommunityChatInfo(
    var userId: String? = null,
    var userName: String? = null,
    var userImg: String? = null,
    var unReadMsgCount: Int? = null,
    var lastMsgContent: String? = null,
    var createTimestamp: Long? = null,
)
