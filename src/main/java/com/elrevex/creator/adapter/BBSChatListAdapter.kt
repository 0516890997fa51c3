/*
 * Binds each chat message. The class is open so that the pinned-message list can reuse the same
 * binding.
 */
package com.elrevex.creator.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ItemPassBBSChatEntity
import com.valmelio.creator.R

/**
 * The messages of a pass's chat room: the sender's head and name, then the text (msgType 1) or the picture
 * (msgType 2, its url in content).
 */
open class BBSChatListAdapter(data: MutableList<ItemPassBBSChatEntity>) :
    BaseQuickAdapter<ItemPassBBSChatEntity, BaseViewHolder>(R.layout.creator_item_bbs_chat, data) {

    override fun convert(holder: BaseViewHolder, item: ItemPassBBSChatEntity) {
        val head = holder.getView<ImageView>(R.id.item_head_img)
        Glide.with(head).load(item.userAvatar).into(head)
        holder.setText(R.id.item_user_name, item.userName ?: "")
        // Any msgType other than 2 shows as text, and exactly one of the two content views stays
        // visible.
        val isImage = item.msgType == 2
        holder.setGone(R.id.item_msg_content_for_text, isImage)
        holder.setGone(R.id.item_msg_content_for_img, !isImage)
        if (isImage) {
            val img = holder.getView<ImageView>(R.id.item_msg_content_for_img)
            Glide.with(img).load(item.content).into(img)
        } else {
            // A null content becomes an empty string, so a recycled row does not keep the previous
            // message's text.
            holder.setText(R.id.item_msg_content_for_text, item.content ?: "")
        }
    }
}
