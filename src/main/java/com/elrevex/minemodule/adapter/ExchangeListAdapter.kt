package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ExchangeList

/**
 * My exchanges: the prize with its picture, the card it was exchanged with, the time and the
 * parcel's carrier and number; "copy" reports the item's position.
 */
class ExchangeListAdapter(layoutResId: Int, data: MutableList<ExchangeList>, private val onCopy: (Int) -> Unit) :
    BaseQuickAdapter<ExchangeList, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExchangeList) {
        Glide.with(context).load(item.prize_img).into(holder.getView<ImageView>(R.id.iv_prize))
        holder.setText(R.id.tv_prize_name, item.prize_name)
        holder.setText(R.id.tv_card_name, item.card_name)
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.tv_tracking, item.tracking_orgname + " " + item.tracking_number)
        holder.setGone(R.id.tv_copy, item.tracking_number.isEmpty())
        holder.getView<android.view.View>(R.id.tv_copy).setOnClickListener { onCopy(holder.layoutPosition - headerLayoutCount) }
    }
}
