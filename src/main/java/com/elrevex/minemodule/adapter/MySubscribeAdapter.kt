package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.minemodule.R

/**
 * The creators the user subscribes to: avatar, name, end of the subscription and the button
 * (tv_btn) that renews a running subscription or subscribes again to an expired one.
 */
class MySubscribeAdapter(data: MutableList<ChannelListEntityForData>) :
    BaseQuickAdapter<ChannelListEntityForData, BaseViewHolder>(R.layout.mine_item_my_subscribe, data) {

    override fun convert(holder: BaseViewHolder, item: ChannelListEntityForData) {
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_time, context.getString(R.string.mine_subscribe_expire_time, item.maxEndTime ?: "-"))
        holder.setText(R.id.tv_btn, if (item.isExpire == false) R.string.mine_subscribe_renew else R.string.layout_text_continue_subscription)
        Glide.with(context).load(item.avatar).into(holder.getView(R.id.iv_avatar))
    }
}
