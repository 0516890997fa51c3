/*
 * Fills one fixed row layout for each sale round, and shows any missing value as 0 or an empty
 * string.
 */
package com.elrevex.creator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.SpecialLoopEntity
import com.valmelio.creator.R

/**
 * The sale rounds of a pass (「观影券-模式历史记录」): price, the round's mode and limit, what it sold and
 * earned.
 */
class AmberCardAdapter(data: MutableList<SpecialLoopEntity>) :
    BaseQuickAdapter<SpecialLoopEntity, BaseViewHolder>(R.layout.creator_item_amber_card, data) {

    override fun convert(holder: BaseViewHolder, item: SpecialLoopEntity) {
        val quantity = item.sales_method == "limitQuantity"
        // The end price prefers endPrice, then setEndPrice, then 0: startPrice 10, endPrice null
        // and setEndPrice 15 show ￥10 → ￥15.
        holder.setText(R.id.tv_round_price, "￥${item.startPrice ?: "0"} → ￥${item.endPrice ?: item.setEndPrice ?: "0"}")
        // Any sales_method other than limitQuantity is shown as time-limited.
        holder.setText(R.id.tv_round_mode, if (quantity) "限量 ${item.sellLimit ?: ""}" else "限时 ${item.limit_time_hour ?: "0"}h${item.limit_time_min ?: "0"}m")
        holder.setText(R.id.tv_round_sold, "已售 ${item.selledCount ?: "0"}  收益 ￥${item.loopIncome ?: "0"}")
        holder.setText(R.id.tv_round_time, "${item.createTime ?: ""} - ${item.endTime ?: ""}")
    }
}
