/*
 * Keeps one selected index and draws the row at that index bold and orange, every other row plain
 * and grey. A tap and a call to selectPosition take the same path: store the index, redraw the
 * list, then notify the listener.
 */
package com.elrevex.minemodule.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemNumCardListEntity

/**
 * The activities of the number cards in a row; the selected one is bold. Selecting one (a tap, or
 * [selectPosition]) reports its index to the registered listener.
 */
class HeadAdapter(layoutResId: Int, data: MutableList<ItemNumCardListEntity>) :
    BaseQuickAdapter<ItemNumCardListEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first row shows as selected before any tap; it is compared with layout
     * positions, so header rows count.
     */
    private var selected = 0
    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun selectedPosition(): Int = selected

    fun selectPosition(position: Int) {
        selected = position
        // The whole list is redrawn so the previously selected row also loses its bold style.
        notifyDataSetChanged()
        // The listener fires even when the position was already selected, and also for calls made
        // from code.
        itemClickListener?.invoke(position)
    }

    override fun convert(holder: BaseViewHolder, item: ItemNumCardListEntity) {
        val isSelected = holder.layoutPosition == selected
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item.name
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(if (isSelected) 0xFFFF9328.toInt() else 0xFF333333.toInt())
        }
        holder.itemView.setOnClickListener { selectPosition(holder.layoutPosition) }
    }
}
