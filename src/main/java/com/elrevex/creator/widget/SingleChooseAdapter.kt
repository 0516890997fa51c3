/*
 * The check mark depends only on defaultOptions, fixed at construction, so a tap does not move it.
 * The page learns of a tap through the listener set by registerItemClickListener.
 */
package com.elrevex.creator.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ItemCopyrightCodeEntity
import com.valmelio.creator.R

/**
 * The copyright codes to choose from; the one equal to defaultOptions is checked. A tap reports
 * the position.
 */
class SingleChooseAdapter(
    layoutResId: Int,
    data: MutableList<ItemCopyrightCodeEntity>,
    private val defaultOptions: String
) : BaseQuickAdapter<ItemCopyrightCodeEntity, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemCopyrightCodeEntity) {
        holder.setText(R.id.tv_content, item.inviteCode)
        holder.setVisible(R.id.iv_check, item.inviteCode == defaultOptions)
        // The position is read at tap time, so it follows moves after binding. With no listener
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition) }
    }
}
