package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.valmelio.creator.R

/**
 * An account's channels with their income: cover, name, total and yesterday's income; a tap
 * reports the row's index in the list.
 */
class AccountIncomeAdapter(layoutResId: Int, data: MutableList<CreatorAccountIncomeEntity>) :
    BaseQuickAdapter<CreatorAccountIncomeEntity, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CreatorAccountIncomeEntity) {
        holder.setText(R.id.tv_channel_name, item.specialName ?: "")
        holder.setText(R.id.tv_income, "￥" + (item.specialIncome ?: "0"))
        holder.setText(R.id.tv_yesterday_income, "昨日 ￥" + (item.specialYesterDayIncome ?: "0"))
        Glide.with(context).load(item.specialImg).into(holder.getView(R.id.iv_channel_img))
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition - headerLayoutCount) }
    }
}
