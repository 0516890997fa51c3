package com.elrevex.creator.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.creator.R

/**
 * The income of each of the creator's channels: total and yesterday's; a tap reports the row.
 */
class SubscribeAccountAdapter(layoutResId: Int, data: MutableList<CreatorAccountIncomeEntity>) :
    BaseQuickAdapter<CreatorAccountIncomeEntity, BaseViewHolder>(layoutResId, data) {

    fun registerItemClickListener(listener: (Int) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: CreatorAccountIncomeEntity) {
        holder.getView<ImageView>(R.id.item_img).loadImage(item.specialImg ?: "")
        holder.setText(R.id.item_title, item.specialName ?: "")
        holder.setText(R.id.item_income, "￥" + (item.specialIncome ?: "0"))
        holder.setText(R.id.item_yesterday_income, context.getString(R.string.creator_yesterday_income, item.specialYesterDayIncome ?: "0"))
    }
}
