package com.elrevex.ambermodule.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ChannelListEntity

/**
 * Channels: picture, name, creator, current price and subscribers, with a subscribe button
 * (R.id.tv_subscribe_txt) and the row (R.id.root) as the children to click.
 */
class ChannelAdapter(data: MutableList<ChannelListEntity>, private val host: Context) :
    BaseQuickAdapter<ChannelListEntity, BaseViewHolder>(R.layout.amber_item_channel, data) {

    override fun convert(holder: BaseViewHolder, item: ChannelListEntity) {
        Glide.with(host).load(item.specialImg).into(holder.getView<ImageView>(R.id.iv_special))
        holder.setText(R.id.tv_special_name, item.specialName ?: "")
        holder.setText(R.id.tv_artist_name, item.artistName ?: "")
        holder.setText(R.id.tv_price, item.currentPrice?.let { "¥$it" } ?: "")
        holder.setText(R.id.tv_sub_number, host.getString(R.string.amber2_subscribers, item.subNumber ?: "0"))
    }
}
