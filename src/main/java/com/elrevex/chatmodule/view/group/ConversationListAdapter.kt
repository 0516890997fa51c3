/*
 * Binds subscriber rows for bulk messaging. Each row shows the avatar, name, last message or a
 * placeholder, subscribe time, unread count, optional purchase count, remaining time, a
 * special-care tag and a selection box. Selection is stored on the item itself, so it survives
 * view recycling. The checkbox, a tap and a long press each report the data index, with headers
 * excluded, to the single listener the host registered for that event.
 */
package com.elrevex.chatmodule.view.group

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemSubscribeEntity
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.R as ChatR
import com.valmelio.resourcelib.ext.addUrlZipParams
import java.util.Date

/**
 * 群发消息的订阅者列表：每行可勾选；listType 0 最新消息、1 购买时间、2 购买数量、3 特别关心
 */
class ConversationListAdapter(
    layoutResId: Int,
    data: MutableList<ItemSubscribeEntity>?,
    private val showPassCount: Boolean
) : BaseQuickAdapter<ItemSubscribeEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * Read only in convert, so after setListType the host must refresh the adapter for rows to
     * change.
     */
    private var listType = 0
    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var itemLongClickListener: ((view: View, position: Int) -> Unit)? = null
    private var itemCheckBoxClickListener: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemSubscribeEntity) {
        Glide.with(context).load(item.userAvatar.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_head_view))
        holder.setText(R.id.item_name, item.userName)
        holder.setText(R.id.item_message, if (TextUtils.isEmpty(item.msgContent)) context.getString(ChatR.string.chat_no_message) else item.msgContent)
        // The time is hidden when subTimeStamp is 0 or less, though its text is still set.
        holder.getView<View>(R.id.item_time).visibility = if (item.subTimeStamp > 0) View.VISIBLE else View.GONE
        holder.setText(R.id.item_time, DateTimeUtil.getTimeStringAutoShortForList(Date(item.subTimeStamp)))
        // unreadNum arrives as text. "3" shows a badge of 3, while null, "" or a non-number
        // becomes 0 and hides the badge.
        val unread = item.unreadNum?.toIntOrNull() ?: 0
        val unreadView = holder.getView<UnreadCountTextView>(R.id.conversation_unread)
        unreadView.text = unread.toString()
        unreadView.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // 购买数量：订阅专辑时不显示
        holder.setText(R.id.tv_pass_count, item.cardCount ?: "0")
        holder.getView<View>(R.id.tv_pass_count).visibility = if (showPassCount) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.img_pass_count).visibility = if (showPassCount) View.VISIBLE else View.GONE
        // 购买时间筛选下显示剩余订阅时间
        holder.setText(R.id.tv_subscribe_day, item.remainderTimeStr ?: "")
        // The remaining-time text and its label appear only when listType is 1.
        holder.getView<View>(R.id.tv_subscribe_day).visibility = if (listType == 1) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.subscribe_day).visibility = if (listType == 1) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_subscribe_status, if (item.collectStatus) context.getString(ChatR.string.layout_text_special_care) else "")
        holder.getView<View>(R.id.tv_subscribe_status).visibility = if (item.collectStatus) View.VISIBLE else View.GONE
        // Restored from the item on every bind, because the view may have shown another row
        // before.
        holder.getView<ImageView>(R.id.item_btn_radio).isSelected = item.selected
        holder.getView<View>(R.id.item_btn_radio).setOnClickListener {
            // Computed at click time, so the index stays right even if rows moved after binding.
            val position = holder.layoutPosition - headerLayoutCount
            // Toggles the item and the view directly, without notifying the adapter, so only this
            // row changes.
            item.selected = !item.selected
            it.isSelected = item.selected
            itemCheckBoxClickListener?.invoke(position)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(holder.layoutPosition - headerLayoutCount)
        }
        holder.itemView.setOnLongClickListener {
            itemLongClickListener?.invoke(it, holder.layoutPosition - headerLayoutCount)
            // Returning true consumes the long press, so the plain click does not also fire.
            true
        }
    }

    fun setListType(type: Int) {
        listType = type
    }

    /**
     * Each register call replaces the previous listener, so there is only one per event.
     */
    fun registerItemClickListener(itemClickListener: (position: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun registerItemLongClickListener(itemLongClickListener: (view: View, position: Int) -> Unit) {
        this.itemLongClickListener = itemLongClickListener
    }

    fun registerItemCheckBoxClickListener(itemCheckBoxClickListener: (position: Int) -> Unit) {
        this.itemCheckBoxClickListener = itemCheckBoxClickListener
    }
}
