package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.resourcelib.entity.StaticsList

/** The amber's sales, each with its price (in fen) and time. */
class StatisticsAdapter(data: MutableList<StaticsList>) : BaseQuickAdapter<StaticsList, BaseViewHolder>(R.layout.artist_item_lead_list, data) {
    override fun convert(holder: BaseViewHolder, item: StaticsList) {
        holder.setText(R.id.tv_sort, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.tv_nickname, item.payTime ?: "")
        holder.setText(R.id.tv_amounts, "¥" + ((item.dealPrice ?: 0) / 100))
    }
}
