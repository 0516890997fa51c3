package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemDepositTradeDetail
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A deposit payment: what it paid for, when, its state and its amount (a tap copies the order
 * number); the tap reports the adapter position, headers included.
 */
class DepositTradeAdapter(layoutResId: Int, data: MutableList<ItemDepositTradeDetail>) :
    BaseQuickAdapter<ItemDepositTradeDetail, BaseViewHolder>(layoutResId, data) {

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemDepositTradeDetail) {
        holder.setText(R.id.tv_name, item.goodsTitle)
        holder.setText(R.id.tv_user, item.paymentStatusStr)
        holder.setText(R.id.tv_time, item.payTime.ifEmpty { item.createtime })
        holder.setText(R.id.tv_amount, "¥" + BigDecimal(item.totalAmount.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString())
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.layoutPosition) }
    }
}
