/*
 * Binds chat conversation rows: each row shows an avatar, a name, the last message or a
 * placeholder, a time, an unread badge and a swipe menu with a delete button. Row taps and delete
 * taps are passed on as layout positions to callbacks that the owner sets through the two register
 * methods. Until a callback is set, that kind of tap does nothing.
 */
package com.elrevex.chatmodule.view.chatlist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.widget.SwipeMenuLayout
import java.util.Date

class UserChatListAdapter(layoutResId: Int, data: MutableList<ItemUserChatEntity>?) :
    BaseQuickAdapter<ItemUserChatEntity, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var itemDeleteClickListener: ((position: Int) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, item: ItemUserChatEntity) {
        // Only the first data row, whose layout position equals the header count, shows the
        // section label. For example, with one header, position 1 shows it and position 2 hides
        // it.
        if (holder.layoutPosition == headerLayoutCount) {
            holder.setVisible(R.id.item_label_layout, true)
                .setText(R.id.item_label_layout, "我的私聊")
        } else {
            holder.setGone(R.id.item_label_layout, true)
        }

        Glide.with(context).load(item.userImg.addUrlZipParams())
            .into(holder.getView<ImageView>(R.id.item_head_view))

        holder.setText(R.id.item_name, item.userName)

        //最后一条消息
        holder.setText(R.id.item_message, if (TextUtils.isEmpty(item.lastMsgContent)) "暂无消息~" else item.lastMsgContent)

        //消息时间
        holder.getView<View>(R.id.item_time).visibility =
            if (item.createTimestamp ?: 0 > 0) View.VISIBLE else View.GONE
        // A null timestamp is treated as 0, and that also keeps the time view hidden by the check
        // above.
        holder.setText(R.id.item_time, DateTimeUtil.getTimeFormatText(Date(item.createTimestamp ?: 0)))

        //消息未读数量
        val unreadCount =
            holder.getView<UnreadCountTextView>(com.tencent.qcloud.tuikit.tuiconversation.R.id.conversation_unread)
        unreadCount.text = (item.unReadMsgCount ?: 0).toString()
        // A null unread count is shown as 0, and the badge is visible only for counts above 0.
        if (item.unReadMsgCount ?: 0 > 0) {
            unreadCount.visibility = View.VISIBLE
        } else {
            unreadCount.visibility = View.GONE
        }
        holder.getView<View>(R.id.item_content_layout).setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, and it
            // includes header rows. Callers that index data with it must allow for
            // headerLayoutCount.
            itemClickListener?.invoke(holder.layoutPosition)
        }

        //侧滑菜单
        holder.getView<SwipeMenuLayout>(R.id.m_swipe_menu_layout).setSwipeEnable(true)
        holder.getView<View>(R.id.item_delete).setOnClickListener {
            // The swipe menu is closed before the delete callback runs.
            holder.getView<SwipeMenuLayout>(R.id.m_swipe_menu_layout).smoothClose()
            itemDeleteClickListener?.let {
                it(holder.layoutPosition)
            }
        }
    }

    fun registerItemClickListener(itemClickListener: (position: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun registerItemDeleteClickListener(itemDeleteClickListener: (position: Int) -> Unit) {
        this.itemDeleteClickListener = itemDeleteClickListener
    }
}
