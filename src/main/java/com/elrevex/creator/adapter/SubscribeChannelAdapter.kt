package com.elrevex.creator.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ChannelListEntity
import com.valmelio.creator.R

/**
 * Subscribed or saved channels: picture, name, creator, current price and subscribers, with the subscribe
 * button (R.id.tv_subscribe_txt), the row (R.id.root) and, where the page listens to it, the remove
 * button (R.id.iv_focus) as the children to click.
 */
class SubscribeChannelAdapter(data: MutableList<ChannelListEntity>, private val host: Context) :
    BaseQuickAdapter<ChannelListEntity, BaseViewHolder>(R.layout.creator_item_subscribe_channel, data) {

    override fun convert(holder: BaseViewHolder, item: ChannelListEntity) {
        Glide.with(host).load(item.specialImg).into(holder.getView<ImageView>(R.id.iv_special))
        holder.setText(R.id.tv_special_name, item.specialName ?: "")
        holder.setText(R.id.tv_artist_name, item.artistName ?: "")
        holder.setText(R.id.tv_price, item.currentPrice?.let { "￥$it" } ?: "")
        holder.setText(R.id.tv_sub_number, host.getString(R.string.creator_channel_subscribers, item.subNumber ?: "0"))
        holder.getView<View>(R.id.iv_focus).visibility = if (getChildClickViewIds().contains(R.id.iv_focus)) View.VISIBLE else View.GONE
    }
}
