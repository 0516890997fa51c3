package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.Replys

/** The replies under a comment: who replied (to whom) and what. R.id.container is the row the page listens to. */
class DiscussReplyAdapter(data: MutableList<Replys>) : BaseQuickAdapter<Replys, BaseViewHolder>(R.layout.artist_item_discuss_reply, data) {
    override fun convert(holder: BaseViewHolder, item: Replys) {
        val to = item.replyto_nickname?.takeIf { it.isNotEmpty() }?.let { " @$it" } ?: ""
        holder.setText(R.id.tv_name, (item.user_nickname ?: "") + to + "：")
        holder.setText(R.id.tv_content, item.content ?: "")
    }
}
