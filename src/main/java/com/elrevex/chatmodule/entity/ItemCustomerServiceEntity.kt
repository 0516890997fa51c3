/*
 * Holds one customer service entry; its unread count is an Int, and every field defaults to null.
 */
package com.elrevex.chatmodule.entity

data class ItemCustomerServiceEntity(
        var avatarurl: String? = null,
        var nickanme: String? = null,
        var id: String? = null,
        var createTimestamp: Long? = null,
        var lastMsgContent: String? = null,
        var unReadMsgCount: Int? = null,
)
