package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCopyrightTradePage

/**
 * A copyright trade: what was sold, the amount, when, and the order number (a tap copies it); the
 * tap reports the adapter position, headers included.
 */
class DepositDetailAdapter(layoutResId: Int, data: MutableList<ItemCopyrightTradePage>) :
    BaseQuickAdapter<ItemCopyrightTradePage, BaseViewHolder>(layoutResId, data) {

    private var onItemCopyClick: ((Int) -> Unit)? = null

    fun setOnItemCopyClick(listener: (Int) -> Unit) {
        onItemCopyClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemCopyrightTradePage) {
        holder.setText(R.id.tv_name, item.amber_title)
        holder.setText(R.id.tv_user, "￥${item.order_amount}")
        holder.setText(R.id.tv_time, item.createtime)
        holder.setText(R.id.tv_amount, item.orders_number)
        holder.itemView.setOnClickListener { onItemCopyClick?.invoke(holder.layoutPosition) }
    }
}
