package com.elrevex.auctionmodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.entity.Content

/**
 * The past auctions: cover, name and time span. A tap on a row passes its position to onItemClick.
 */
class HistoryAuctionAdapter(layoutResId: Int, data: MutableList<Content>, private val onItemClick: (Int) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(layoutResId, data) {

    init {
        setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_time, "${item.beginTime} - ${item.endTime}")
        Glide.with(context).load(item.profileImg).into(holder.getView(R.id.iv_cover))
    }
}
