/*
 * Linear layout with vertical scrolling switched off, so the chat list never scrolls by itself.
 */
package com.elrevex.chatmodule.view.chatlist

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 文件：ChatListLayoutManager
 * 描述：聊天列表layout
 */
class ChatListLayoutManager(context: Context):LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
