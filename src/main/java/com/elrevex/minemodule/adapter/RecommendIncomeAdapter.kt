/*
 * Renders income records as rows and forwards row taps to one optional callback that the screen
 * registers through setOnItemClick.
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendIncome
import com.valmelio.resourcelib.ext.formatNumber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The wallet's income rows (recommendation and resale): the channel, the buyer, the time and the
 * amount; a tap reports the adapter position (headers included).
 */
class RecommendIncomeAdapter(layoutResId: Int, data: MutableList<ItemRecommendIncome>) :
    BaseQuickAdapter<ItemRecommendIncome, BaseViewHolder>(layoutResId, data) {

    /**
     * Null until setOnItemClick runs; taps before then do nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemRecommendIncome) {
        holder.setText(R.id.tv_name, item.specialName ?: "")
        holder.setText(R.id.tv_user, item.customer_name ?: "")
        // create_time is read as epoch milliseconds; a null time leaves the field blank.
        holder.setText(R.id.tv_time, item.create_time?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it)) } ?: "")
        // A null amount is formatted as "0", so the row still shows a "+￥" figure.
        holder.setText(R.id.tv_amount, "+￥" + formatNumber(item.operate_copyright_usable ?: "0"))
        // layoutPosition is read when the tap happens, not at bind time, so it follows later
        // inserts or moves.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.layoutPosition) }
    }
}
