package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCustomOrderInfo

/**
 * The other orders (digital memorial cards): the title, the type, the amount, the time and the
 * order number with its copy button (tv_order_copy).
 */
class OrderListAdapter(layoutResId: Int, data: MutableList<ItemCustomOrderInfo>) :
    BaseQuickAdapter<ItemCustomOrderInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * onItemClick gets the position of a tapped row, onCopyClick that of a tapped copy button.
     */
    fun setItemClickListeners(onItemClick: (Int) -> Unit, onCopyClick: (Int) -> Unit) {
        setOnItemClickListener { _, _, position -> onItemClick(position) }
        addChildClickViewIds(R.id.tv_order_copy)
        setOnItemChildClickListener { _, _, position -> onCopyClick(position) }
    }

    override fun convert(holder: BaseViewHolder, item: ItemCustomOrderInfo) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_type, item.typeStr)
        holder.setText(R.id.tv_amount, item.totalAmount)
        holder.setText(R.id.tv_time, item.createTimeStr)
        holder.setText(R.id.tv_order_no, item.orderNo)
    }
}
