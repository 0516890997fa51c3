package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemSignList

/**
 * The sign-in week: one cell a day, marked when signed; a tap on today's cell, not yet signed,
 * signs in (reports its position).
 */
class SignAdapter(layoutResId: Int, data: MutableList<ItemSignList>, private val onSign: (Int) -> Unit) :
    BaseQuickAdapter<ItemSignList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ItemSignList) {
        holder.setText(R.id.tv_day, if (item.isToday) "今天" else "第${item.dayIndex + 1}天")
        holder.setText(R.id.tv_state, if (item.isSigned) "已签" else "签到")
        holder.itemView.isSelected = item.isSigned
        holder.itemView.setOnClickListener {
            if (item.isToday && !item.isSigned) onSign(holder.layoutPosition)
        }
    }
}
