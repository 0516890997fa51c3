/*
 * Binds each ItemIMChannelGroup to a list row showing avatar, name, subscriber count, last
 * message, time and unread badge. The row's time and badge views are shown or hidden from the
 * item's values. Clicks on the content area go to a lambda set through registerItemClickListener,
 * which receives the row position.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.valmelio.businessmudule.entity.ItemIMChannelGroup
import com.valmelio.resourcelib.widget.SwipeMenuLayout

import java.util.Date

class ConversationHeadListAdapter constructor(layoutResId: Int, data: MutableList<ItemIMChannelGroup>?) : BaseQuickAdapter<ItemIMChannelGroup, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: ItemIMChannelGroup) {
        // If the image fails to load, Glide shows the default head image.
        Glide.with(context).load(item?.specialUserImg).error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img).into(holder.getView<ImageView>(R.id.item_head_view))
        holder.setText(R.id.item_name,item.specialName)
        holder.setText(R.id.item_count,"（${item.subscribeCount}）")
        holder.setText(R.id.item_message,item.msgContent ?: "暂无消息~" )
        // A zero timestamp hides the time view instead of formatting it.
        if (item.subTimeStamp == 0L){
            holder.getView<View>(R.id.item_time).visibility = View.GONE
        }else{
            holder.getView<View>(R.id.item_time).visibility = View.VISIBLE
            // The timestamp is taken as seconds and scaled to milliseconds for Date, so
            // 1,700,000,000 becomes 1,700,000,000,000.
            holder.setText(R.id.item_time, DateTimeUtil.getTimeFormatText(Date((item.subTimeStamp * 1000))))
        }
        val unreadCountText = holder.getView<UnreadCountTextView>(R.id.conversation_unread)
        // The count text is always set, but the badge is visible only when the count is above
        // zero.
        unreadCountText.setText(item.messageCount.toString())
        if (item.messageCount > 0){
            unreadCountText.visibility = View.VISIBLE
        }else{
            unreadCountText.visibility = View.GONE
        }

        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.item_swipe_menu_layout)
        // Swiping is turned off for every row.
        swipeMenuLayout.setSwipeEnable(false)
        holder.getView<View>(R.id.item_content_layout).setOnClickListener {
            // layoutPosition is read when the click happens, not when the row is bound, so it
            // matches the row's current place in the list.
            onItemClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * Null until registered, so clicks before registration do nothing.
     */
    private var onItemClickListener:((Int) -> Unit)? = null

    fun registerItemClickListener(onItemClickListener: ((Int) -> Unit)){
        this.onItemClickListener = onItemClickListener
    }


}
