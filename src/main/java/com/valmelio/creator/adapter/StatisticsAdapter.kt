package com.valmelio.creator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R
import com.valmelio.creator.entity.StatisticsEntity
import com.valmelio.creator.widget.BarItemView

/**
 * One bar per amount: BarItemView draws the bar, the amount and the time.
 */
class StatisticsAdapter(data: List<StatisticsEntity>) :
    BaseQuickAdapter<StatisticsEntity, BaseViewHolder>(R.layout.creator_item_statistics, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: StatisticsEntity) {
        holder.getView<BarItemView>(R.id.bar_item).bind(item)
    }
}
