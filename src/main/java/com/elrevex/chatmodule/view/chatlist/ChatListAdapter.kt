package com.elrevex.chatmodule.view.chatlist

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.TIMConversation
import com.elrevex.chatmodule.utils.getHuPoServiceIDForChat
import com.elrevex.chatmodule.utils.getMsgTypeStr
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.valmelio.resourcelib.widget.SwipeMenuLayout
import java.util.Date

/**
 * Binds one conversation per row: avatar, name, last-message summary, unread badge and time. The
 * host supplies click and delete callbacks through the register methods. Each row wires its views
 * to those callbacks with its current adapter position. Swipe-to-delete is turned off for the
 * service conversation.
 */
class ChatListAdapter(
    layoutResId: Int,
    data: MutableList<TIMConversation>
) : BaseQuickAdapter<TIMConversation, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemDeleteClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, info: TIMConversation) {
        // When imMessage is null, none of the row's views are bound.
        info.imMessage?.let {
            Glide.with(context)
                .load(it.faceUrl)
                .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
                .into(holder.getView(R.id.item_head_view))

            holder.setText(R.id.item_name, it.showName)

            val data = it.lastMessage?.customElem?.data ?: "".toByteArray()
            val customStr = String(data)

            // The placeholder text is shown when there is no last message or when getMsgTypeStr
            // returns null for it.
            holder.setText(
                R.id.item_message,
                if (it.lastMessage != null) it.lastMessage.getMsgTypeStr()
                    ?: "暂无消息~"
                else "暂无消息~"
            )
            holder.getView<UnreadCountTextView>(R.id.conversation_unread).run {
                // The badge is hidden at zero but still receives the count text.
                visibility = if (info.unReadCount == 0) View.GONE else View.VISIBLE
                text = info.unReadCount.toString()
            }
            // Timestamps are in seconds and Date expects milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000. A missing timestamp yields epoch 0.
            holder.setText(
                R.id.item_time, DateTimeUtil.getTimeFormatText(
                    Date(
                        (it.lastMessage?.timestamp ?: 0L) * 1000
                    )
                )
            )
            // The time view is hidden whenever the timestamp is missing or zero, which covers the
            // epoch-0 text set above.
            holder.getView<View>(R.id.item_time).visibility =
                if ((it.lastMessage?.timestamp ?: 0L) == 0L) View.GONE else View.VISIBLE
            holder.getView<View>(R.id.item_content_layout).setOnClickListener {
                // The position is read when the click happens, so it matches the current layout
                // rather than the position at bind time.
                itemClickListener?.invoke(holder.layoutPosition)
            }
            holder.getView<View>(R.id.item_delete).setOnClickListener {
                itemDeleteClickListener?.invoke(holder.layoutPosition)
            }
            // Swipe is disabled only for the conversation whose userID equals the chat service ID.
            holder.getView<SwipeMenuLayout>(R.id.m_swipe_menu_layout)
                .setSwipeEnable(getHuPoServiceIDForChat() != info.imMessage?.userID)
        }

    }


    /**
     * Only one click listener is stored, and each call replaces the previous one.
     */
    fun registerItemClickListener(itemClickListener: (position: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun registerItemDeleteClickListener(itemDeleteClickListener: (position: Int) -> Unit) {
        this.itemDeleteClickListener = itemDeleteClickListener
    }


}
