package com.elrevex.resourcelib.dialog.btmlistdialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.resourcelib.R

/**
 * The options of CommonBtmSingleChooseDialog, one text each; the option at the selected position
 * is marked selected. A tap reports the row's position.
 */
class SingleChooseAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    private var selectedPosition = -1
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val option = holder.getView<TextView>(R.id.item_option)
        option.text = item
        option.isSelected = holder.layoutPosition == selectedPosition
        option.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }
}
