/*
 * Binds each special-chat row. A row shows an optional section label, the avatar, and a name and
 * member count coloured by type. It also shows the last message and time, an unread badge or dot,
 * notification and group icons, and a swipe-to-delete menu. The label depends on how the row's
 * type compares with the previous row's type, unless hideTitle turns labels off. Taps go to
 * callbacks set through the two register methods as the row's layout position; the callbacks are
 * read at tap time, so they may be registered after binding.
 */
package com.elrevex.chatmodule.view.chatlist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.entity.ItemSpecialChatEntity
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.widget.SwipeMenuLayout
import java.util.Date

class SpecialChatListAdapter(layoutResId: Int, data: MutableList<ItemSpecialChatEntity>?,var hideTitle: Boolean = false) :
    BaseQuickAdapter<ItemSpecialChatEntity, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener : ((pos: Int) -> Unit)? = null
    private var itemDeleteClickListener : ((pos: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemSpecialChatEntity) {
        if (hideTitle)
            holder.setGone(R.id.item_label_layout,true)
        else if (holder.layoutPosition > 0 && item.type != data[holder.layoutPosition - 1].type) {
            val k1 = "1" == data[holder.layoutPosition - 1].type || "2" == data[holder.layoutPosition - 1].type || "3" == data[holder.layoutPosition - 1].type
            val k2 = "1" == item.type || "2" == item.type || "3" == item.type
            if (k1 && k2) {
                holder.setGone(R.id.item_label_layout,true)
            } else {
                holder.setVisible(R.id.item_label_layout,true)
                if ("0" == item.type) {
                    holder.setText(R.id.item_label_layout,"我加入的乐迷群")
                } else {
                    holder.setText(R.id.item_label_layout,"群发私信管理")
                }
            }
        }
        else if ("0" == item.type && "1" == item.groupType) {
            holder.setVisible(R.id.item_label_layout,true)
            holder.setText(R.id.item_label_layout,"我的粉丝群")
        }
        else if (holder.layoutPosition == 0) {
            val k1 = "1" == item.type || "2" == item.type || "3" == item.type
            if ("0" == item.type) {
                holder.setVisible(R.id.item_label_layout,true)
                holder.setText(R.id.item_label_layout,"我加入的乐迷群")
            } else if (k1) {
                holder.setVisible(R.id.item_label_layout,true)
                holder.setText(R.id.item_label_layout,"群发私信管理")
            } else {
                holder.setGone(R.id.item_label_layout,true)
            }
        }
        else holder.setGone(R.id.item_label_layout, true)

        Glide.with(context).load(item.subscribeUserImg.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_head_view))
        holder.setText(R.id.item_name,item.specialName)
        // Name and count share one colour: type "0" has its own, "1" and "2" share another, and
        // every other type uses the default.
        when (item.type) {
            "0" -> {
                val color = ContextCompat.getColor(context,com.valmelio.resourcelib.R.color.color_FF9328)
                holder.getView<TextView>(R.id.item_name).setTextColor(color)
                holder.getView<TextView>(R.id.item_count).setTextColor(color)
            }

            "1","2" -> {
                val color = ContextCompat.getColor(context,com.valmelio.resourcelib.R.color.color_4787F0)
                holder.getView<TextView>(R.id.item_name).setTextColor(color)
                holder.getView<TextView>(R.id.item_count).setTextColor(color)
            }

            else -> {
                val color = ContextCompat.getColor(context,com.valmelio.resourcelib.R.color.color_000000)
                holder.getView<TextView>(R.id.item_name).setTextColor(color)
                holder.getView<TextView>(R.id.item_count).setTextColor(color)
            }
        }
        holder.setText(R.id.item_count,"(${item.subscribeCount})")

        holder.setText(R.id.item_message,if(TextUtils.isEmpty(item.lastMsgContent)) "暂无消息~" else item.lastMsgContent)
        // A null timestamp counts as 0, which hides the time view, although the text is still set
        // from that zero date.
        holder.getView<View>(R.id.item_time).isVisible = (item.createTimestamp ?: 0L) > 0L
        holder.setText(R.id.item_time,DateTimeUtil.getTimeFormatText(Date(item.createTimestamp ?: 0L)))

        val notify = "1" == item.msgStatus
        val unReadCount = item.unReadMsgCount ?: 0
        // Type-0 rows never show the numeric badge. They show only a dot, and only when msgStatus
        // is not "1" and unread messages exist. Other rows show the count whenever it is above
        // zero.
        val type = "0" == item.type
        holder.getView<UnreadCountTextView>(R.id.conversation_unread).apply {
            setText(unReadCount.toString())
            isVisible = unReadCount > 0 && (!type)
        }
        holder.getView<View>(R.id.unread_point).isVisible = (type && (!notify) && unReadCount > 0)

        // The position is read at the moment of the tap rather than at bind time.
        holder.getView<View>(R.id.item_content_layout).setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }

        holder.getView<View>(R.id.ic_notification).isVisible = notify
        holder.getView<View>(R.id.ic_group_pass_img).isVisible = "1" == item.type
        holder.getView<View>(R.id.ic_group_img).isVisible = "1" == item.type

        // Only type-0 rows with groupType "2" can be swiped open to reach the delete button.
        holder.getView<SwipeMenuLayout>(R.id.item_swipe_menu_layout).setSwipeEnable("0" == item.type && "2" == item.groupType)
        // The menu closes first, then the callback receives the current layout position; with no
        // delete listener registered, only the close happens.
        holder.getView<View>(R.id.item_delete).setOnClickListener {
            holder.getView<SwipeMenuLayout>(R.id.item_swipe_menu_layout).smoothClose()
            itemDeleteClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * Each call replaces the earlier listener, because the adapter holds only one.
     */
    fun registerItemClickListener(itemClickListener : (pos: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun registerItemDeleteClickListener(itemDeleteClickListener : (pos: Int) -> Unit) {
        this.itemDeleteClickListener = itemDeleteClickListener
    }
}
