package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction

/**
 * A creator's posts: author, time, text, likes and comments. The like button is selected while
 * the viewer likes the post; its taps and the other child views reach the page's child-click
 * listener.
 */
class CreatorActionAdapter(data: MutableList<ItemCreatorAction>) :
    BaseQuickAdapter<ItemCreatorAction, BaseViewHolder>(R.layout.artist_item_creator_action, data) {

    override fun convert(holder: BaseViewHolder, item: ItemCreatorAction) {
        Glide.with(context).load(item.userInfo?.avatarurl).into(holder.getView<ImageView>(R.id.item_head_img))
        holder.setText(R.id.tv_person_name, item.userInfo?.nickname ?: "")
        holder.setText(R.id.tv_push_time, item.releaseTime ?: "")
        holder.setText(R.id.tv_content_click_view, item.text ?: item.title ?: "")
        holder.setText(R.id.tv_love_count, item.likeCount ?: "0")
        holder.setText(R.id.tv_comment_count, item.commentCount ?: "0")
        holder.getView<ImageView>(R.id.btn_love).isSelected = "true" == item.likeFlag
    }
}
