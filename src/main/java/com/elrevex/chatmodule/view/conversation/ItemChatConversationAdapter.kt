/*
 * List adapter for chat conversation rows. convert fills the avatar, name, last message, time,
 * unread badge and musician tag from an ItemUserChatEntity, and wires taps on the row and its
 * delete button. Each tap is forwarded as the holder's layout position to a callback set through
 * the matching register function; until one is set, the tap does nothing. Swiping is enabled only
 * for userType 1.
 */
package com.elrevex.chatmodule.view.conversation

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.widget.SwipeMenuLayout

import java.util.Date

class ItemChatConversationAdapter(
    layoutResId: Int,
    data: MutableList<ItemUserChatEntity>?,
    var canDelete: Boolean = true
) : BaseQuickAdapter<ItemUserChatEntity, BaseViewHolder>(layoutResId, data) {
    //点击监听
    private var itemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Each register call replaces the stored listener rather than adding another.
     */
    private var itemDeleteClickListener: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemUserChatEntity) {
        //头像
        Glide.with(context).load(item.userImg.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_head_view))
        //名称
        holder.setText(R.id.item_name, item.userName)
        //消息内容
        holder.setText(R.id.item_message, if (TextUtils.isEmpty(item.lastMsgContent)) "暂无消息~" else item.lastMsgContent)
        //最后的消息时间
        holder.getView<View>(R.id.item_time).visibility = if (item.createTimestamp ?: 0 > 0) View.VISIBLE else View.GONE
        //最后的消息时间
        holder.setText(R.id.item_time, DateTimeUtil.getTimeStringAutoShortForList(Date(item.createTimestamp ?: 0)))
        //未读数
        val unReadMsgCount = item.unReadMsgCount ?: 0
        val view =
            holder.getView<UnreadCountTextView>(com.tencent.qcloud.tuikit.tuiconversation.R.id.conversation_unread)
        // A null count becomes 0 and hides the badge; a count of 3 shows "3".
        view.text = unReadMsgCount.toString()
        view.visibility = if (unReadMsgCount > 0) View.VISIBLE else View.GONE
        //点击的监听
        holder.getView<View>(R.id.item_content_layout).setOnClickListener {
            // layoutPosition is read at click time, so the callback gets the row's current
            // position rather than the one at bind time.
            itemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<SwipeMenuLayout>(R.id.m_swipe_menu_layout).setSwipeEnable(item.userType == 1)
        //点击删除
        holder.getView<View>(R.id.item_delete).setOnClickListener {
            // Closes the swipe menu before notifying, so the row is not left open.
            holder.getView<SwipeMenuLayout>(R.id.m_swipe_menu_layout).smoothClose()
            itemDeleteClickListener?.invoke(holder.layoutPosition)
        }
        when (item.musicianStatus) {
            // When musicianStatus is 2, a 16dp square tag shifted 1dp down sits right of the name.
            // setBounds is needed because setCompoundDrawables draws with the bounds as given.
            2 -> ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.mipmap.ic_musician_tag)?.run {
                val top = DisplayUtils.convertDp2Pixel(1f, context).toInt()
                val drawableHW = DisplayUtils.convertDp2Pixel(16f, context).toInt()
                setBounds(0, top, drawableHW, top + drawableHW)
                holder.getView<TextView>(R.id.item_name).setCompoundDrawables(null, null, this, null)
            }
            else -> {
                // Clearing the drawable matters because recycled rows could otherwise keep the tag
                // from an earlier item.
                holder.getView<TextView>(R.id.item_name).setCompoundDrawables(null, null, null, null)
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
