/*
 * Binds each ItemCoterieSpecial row: the subscriber image, the group name, an avatar strip of
 * users, a member-count label and an optional last-message preview. The type code "1", "2" or
 * something else changes the tag, the name styling and the count label.
 */
package com.elrevex.chatmodule.view.coterie.group

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieSpecial
import com.elrevex.chatmodule.widget.CoterieGroupUsersImgView

class CoterieGroupAdapter(layoutResId: Int, data: MutableList<ItemCoterieSpecial>?) :
    BaseQuickAdapter<ItemCoterieSpecial, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemCoterieSpecial) {
        Glide.with(context)
            .load(item.subscribeUserImg)
            .into(holder.getView<ImageView>(R.id.group_img))
        // Type "1" shows the pass tag and, further down, the holder-count label. Type "2" only
        // sets the name's selected state. Every other type gets neither and shows the fan-count
        // label.
        holder.getView<View>(R.id.item_pass_tag).visibility = if ("1" == item.type) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_group_name).isSelected = "2" == item.type
        holder.setText(R.id.tv_group_name, item.groupName)
        // A null user list is passed as an empty list, so the view always receives a non-null
        // list; the next line hides the strip when there are no users.
        holder.getView<CoterieGroupUsersImgView>(R.id.users_img_view)
            .updateUsersImg(item.users ?: arrayListOf())
        holder.getView<View>(R.id.users_img_view).visibility = if ((item.users?.size ?: 0) > 0) View.VISIBLE else View.GONE
        holder.setText(
            R.id.tv_user_count,
            if("1" ==item.type){
                "持有者 ${item.subscribeCount ?: "0"}"
            }else{
                "粉丝数量 ${item.subscribeCount ?: "0"}"
            }
        )
        //最新一条消息
        if (item.lastMsgUser != null && !TextUtils.isEmpty(item.lastMsgUser?.lastMsg)) {
            // The preview shows only when lastMsgUser exists and its lastMsg is non-empty.
            // Otherwise the whole layout is hidden, so a recycled row never keeps an earlier row's
            // message.
            holder.setVisible(R.id.last_msg_layout,true)
            holder.setText(R.id.tv_last_msg_owner, "${item.lastMsgUser?.nickName}: ")
            holder.setText(R.id.tv_last_msg_content, item.lastMsgUser?.lastMsg)
        } else {
            holder.setGone(R.id.last_msg_layout,true)
        }

    }

}
