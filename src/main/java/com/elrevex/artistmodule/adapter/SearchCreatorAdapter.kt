/*
 * Fills each search-result row from one ChannelListEntityForData when BaseQuickAdapter binds it,
 * and hands row taps to a caller lambda as the adapter position alone.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData

/**
 * Creators found by a search: avatar, nickname and profile. [registerItemClickListener] is told the position of a
 * tapped row.
 */
open class SearchCreatorAdapter(layoutResId: Int, data: MutableList<ChannelListEntityForData>) :
    BaseQuickAdapter<ChannelListEntityForData, BaseViewHolder>(layoutResId, data) {

    /**
     * Each call sets a new item-click listener on the adapter, and whatever the lambda returns is
     * discarded.
     */
    fun registerItemClickListener(listener: (Int) -> Any?) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: ChannelListEntityForData) {
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.iv_avatar))
        // Null fields become empty strings, so a recycled row does not keep another creator's
        // text.
        holder.setText(R.id.tv_name, item.nickname ?: "")
        holder.setText(R.id.tv_profile, item.profileStr ?: "")
    }
}
