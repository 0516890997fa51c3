package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.UserBindAccountInfo

/**
 * The accounts a creator has linked (other platforms): icon and name. [registerItemClickListener]
 * is told the position of a tapped account.
 */
class CreatorGroupAdapter(layoutResId: Int, data: MutableList<UserBindAccountInfo>) :
    BaseQuickAdapter<UserBindAccountInfo, BaseViewHolder>(layoutResId, data) {

    fun registerItemClickListener(listener: (Int) -> Any?) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: UserBindAccountInfo) {
        Glide.with(context).load(item.linkPic).into(holder.getView<ImageView>(R.id.iv_link_pic))
        holder.setText(R.id.tv_link_name, item.linkName ?: "")
    }
}
