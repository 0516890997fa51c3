/*
 * Builds the four-tab bar from one inflated layout and keeps the tab views in a fixed list whose
 * index is the tab position. A tap goes to the listener first, and the selection moves only when
 * the listener returns true. With no listener set, a tap changes nothing.
 */
package com.elrevex.chatmodule.widget.coterietab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elrevex.chatmodule.databinding.ChatWidgetCoterieTabLayoutBinding
import com.tencent.qcloud.tuikit.tuichat.R as ChatR

/**
 * 工作台底部 tab：0 聊天，1 群发，2 圈子，3 智能消息。点击回调返回 true 时切换到被点的按钮。
 */
class CoterieTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = ChatWidgetCoterieTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs = listOf(binding.tabMain, binding.tabSale, binding.tabArt, binding.tabMine)
    private var onItemTabClickListener: ((Int) -> Boolean)? = null

    init {
        // Titles pair with tabs by index, so this list must keep the same order and length as
        // tabs.
        listOf(ChatR.string.chat3_tab_chat, ChatR.string.creator_bbs_send_more, ChatR.string.coterie_tab_circle, ChatR.string.coterie_tab_smart_msg)
            .forEachIndexed { index, title -> tabs[index].setTabText(context.getString(title)) }
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                if (onItemTabClickListener?.invoke(index) == true) switch(index)
            }
        }
    }

    fun setOnItemTabClickListener(listener: (Int) -> Boolean) {
        onItemTabClickListener = listener
    }

    fun switch(position: Int) {
        tabs.forEachIndexed { index, tab -> tab.setSelectedState(index == position) }
    }

    fun updateUnReadCount(pos: Int, count: Int, showUnReadPoint: Boolean = false) {
        // getOrNull makes an out-of-range position a no-op instead of a crash.
        tabs.getOrNull(pos)?.updateUnReadCount(count, showUnReadPoint)
    }
}
