/*
 * Pairs an IM conversation with an unread count that starts at zero.
 */
package com.elrevex.chatmodule.entity

import com.tencent.imsdk.v2.V2TIMConversation

data class TIMConversation (
    var unReadCount: Int = 0,
    var imMessage:V2TIMConversation?=null
)
