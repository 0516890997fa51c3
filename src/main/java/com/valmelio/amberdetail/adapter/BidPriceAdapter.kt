package com.valmelio.amberdetail.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.amberdetail.R
import com.valmelio.amberdetail.model.BidInfo

/** The bid records of BidPriceView, one row each: avatar, nickname, bid time and the price with a ¥ prefix. */
class BidPriceAdapter(layoutResId: Int, data: MutableList<BidInfo>?) :
    BaseQuickAdapter<BidInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BidInfo) {
        Glide.with(context).load(item.avatarUrl).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_bid_time, item.bidTime)
        holder.setText(R.id.tv_price, "¥" + item.price)
    }
}
