package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemResaleWithDraw
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The withdrawal records of resale orders: the order number with its copy button (tv_order_copy),
 * the amount and the time (create_time is in seconds). A copy tap reports the row's adapter position.
 */
class ResaleWithDrawAdapter(layoutResId: Int, data: MutableList<ItemResaleWithDraw>) :
    BaseQuickAdapter<ItemResaleWithDraw, BaseViewHolder>(layoutResId, data) {

    var onItemBtnCopyClickListener: ((Int) -> Unit)? = null

    init {
        addChildClickViewIds(R.id.tv_order_copy)
        setOnItemChildClickListener { _, _, position ->
            onItemBtnCopyClickListener?.invoke(position + headerLayoutCount)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemResaleWithDraw) {
        holder.setText(R.id.tv_order_no, item.buy_order)
        holder.setText(R.id.tv_amount, item.operate_copyright_usable)
        holder.setText(R.id.tv_time, item.create_time?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(it * 1000))
        } ?: "")
    }
}
