/*
 * Adapter for a list of ambers' figures. convert() fills eight text fields, using empty text for
 * nulls, then builds a nested horizontal list of bars from the item's statistics. The constructor
 * copies the given list, so later changes to the caller's list do not reach the adapter.
 */
package com.valmelio.creator.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R
import com.valmelio.creator.entity.InformationEntity

/**
 * An amber's figures (views, comments, deals, prices, turnover) and its bar chart of amounts.
 */
class InformationAdapter(data: List<InformationEntity>) :
    BaseQuickAdapter<InformationEntity, BaseViewHolder>(R.layout.creator_item_information, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: InformationEntity) {
        holder.setText(R.id.tv_amber_name, item.amberName ?: "")
        holder.setText(R.id.tv_look, item.look ?: "")
        holder.setText(R.id.tv_discuss, item.discuss ?: "")
        holder.setText(R.id.tv_deal_number, item.dealNumber ?: "")
        holder.setText(R.id.tv_first_amount, item.firstAmount ?: "")
        holder.setText(R.id.tv_top_amount, item.topAmount ?: "")
        holder.setText(R.id.tv_area_amount, item.areaAmount ?: "")
        holder.setText(R.id.tv_flow_amount, item.flowAmount ?: "")
        // The inner list belongs to a holder that is reused across items, so both its layout
        // manager and its adapter are replaced on every bind.
        val chart = holder.getView<RecyclerView>(R.id.rv_statistics)
        chart.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With null statistics, the chart gets an empty adapter and shows no bars.
        chart.adapter = StatisticsAdapter(item.statisticsEntity ?: emptyList())
    }
}
