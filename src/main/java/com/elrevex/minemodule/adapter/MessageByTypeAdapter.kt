package com.elrevex.minemodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.utils.TimeHelp

/**
 * The messages of one type: title, unread mark, content and time; a tap on the row goes to
 * onItemClick, a tap on its delete button (item_delete) to onDeleteClick, each with the position.
 */
class MessageByTypeAdapter(
    layoutResId: Int,
    data: MutableList<JPushMessage>,
    private val onItemClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : BaseQuickAdapter<JPushMessage, BaseViewHolder>(layoutResId, data) {

    /** The message filter the screen shows (0 is the broadcast list). */
    private var filterType = 0

    init {
        addChildClickViewIds(R.id.item_content_layout, R.id.item_delete)
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_delete) onDeleteClick(position) else onItemClick(position)
        }
    }

    fun setFilterType(filterType: Int) {
        this.filterType = filterType
    }

    override fun convert(holder: BaseViewHolder, item: JPushMessage) {
        holder.setText(R.id.message_title, item.title)
        holder.setText(R.id.message_content, item.content)
        holder.getView<View>(R.id.un_read_tag).visibility =
            if (item.is_read == 1) View.VISIBLE else View.GONE
        holder.setText(R.id.message_time_label, TimeHelp.format(item.create_timestamp))
    }
}
