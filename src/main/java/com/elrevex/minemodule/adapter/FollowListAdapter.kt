/*
 * Binds each followed creator to a mine_item_follow row: nickname, introduction text and a
 * Glide-loaded avatar. The adapter sets no click listeners of its own.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.minemodule.R

/**
 * The followed creators: avatar, name, introduction and the unfollow button (tv_btn).
 */
class FollowListAdapter(data: MutableList<ChannelListEntityForData>) :
    BaseQuickAdapter<ChannelListEntityForData, BaseViewHolder>(R.layout.mine_item_follow, data) {

    override fun convert(holder: BaseViewHolder, item: ChannelListEntityForData) {
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_intro, item.profileStr)
        // Glide's into() replaces any earlier load into this recycled ImageView, so a previous
        // avatar request does not land in this row.
        Glide.with(context).load(item.avatar).into(holder.getView(R.id.iv_avatar))
    }
}
