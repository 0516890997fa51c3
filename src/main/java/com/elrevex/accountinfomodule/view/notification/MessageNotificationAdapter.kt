/*
 * Binds each push message to a list row showing its formatted time, title and HTML content, and
 * forwards taps on the row's delete view and content area to listeners the host registers. Both
 * listeners start null, so taps before registration do nothing.
 */
package com.elrevex.accountinfomodule.view.notification

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.utils.DateTimeUtil
import java.util.Date

class MessageNotificationAdapter(layoutResId: Int, data: MutableList<JPushMessage>) :
    BaseQuickAdapter<JPushMessage, BaseViewHolder>(layoutResId, data) {

    private var onItemBtnDeleteClickListener: ((pos: Int) -> Unit)? = null
    private var onItemMsgClickListener: ((pos: Int) -> Unit)? = null

    /**
     * Click handlers read the holder's position (adapterPosition for delete, layoutPosition for
     * content) when tapped, not at bind time, so a row that
     * shifted after a removal reports its current place.
     */
    override fun convert(holder: BaseViewHolder, item: JPushMessage) {
        // create_timestamp is passed to Date as epoch milliseconds before formatting.
        holder.setText(
            R.id.tv_msg_time, DateTimeUtil.getTimeStringAutoShortForList(
                Date(
                    item.create_timestamp
                )
            )
        )
        // A null title is shown as a single space rather than as empty text.
        holder.setText(R.id.tv_item_title, item.title ?: " ")
        // Content is parsed as HTML, so tags in the message render as styled text rather than
        // literal markup.
        holder.setText(R.id.tv_msg_content, Html.fromHtml(item.content))
        holder.getView<View>(R.id.item_delete).setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter item, for example while
            // it is being removed, so the delete tap is dropped.
            if (pos != RecyclerView.NO_POSITION) {
                onItemBtnDeleteClickListener?.invoke(pos)
            }
        }
        holder.getView<View>(R.id.item_content_layout).setOnClickListener {
            onItemMsgClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerOnItemClickListener(onItemMsgClickListener: (pos: Int) -> Unit) {
        this.onItemMsgClickListener = onItemMsgClickListener
    }

    fun registerOnItemDeleteClickListener(onItemBtnDeleteClickListener: (pos: Int) -> Unit) {
        this.onItemBtnDeleteClickListener = onItemBtnDeleteClickListener
    }
}
