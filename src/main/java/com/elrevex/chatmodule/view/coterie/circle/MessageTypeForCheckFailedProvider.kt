/*
 * Binds a list row of item view type 4 for messages that failed review. Only the avatar, name,
 * creator badge and send time are filled in, with no message body, counts or purchase block. The
 * bind steps match those of the buy provider and run on every recycled row.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForCheckFailedProvider: BaseItemProvider<ItemCoterieChatMessage>() {

    override val layoutId: Int
        get() = R.layout.chat_coterie_type_check_failed
    /**
     * The adapter routes rows with type 4 to this layout.
     */
    override val itemViewType: Int
        get() = 4

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        //用户头像
        Glide.with(context)
                .load(item.userInfo?.avatarurl)
                .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
                .into(helper.getView<ImageView>(R.id.item_user_img))
        //用户昵称
        helper.setText(R.id.item_user_name, item.userInfo?.nickname?: "-")
        // The name is selected when the sender is the logged-in user; visibleUserIdentity, called
        // next, then sets that state again from the creator code.
        helper.getView<TextView>(R.id.item_user_name).isSelected = item.userId==getUserLoginInfo()?.id
        //用户身份
        visibleUserIdentity(helper, item)

        //消息时间
        val timestamp = item.createTimestamp
        // A null or 0 timestamp leaves the time INVISIBLE, which keeps its space; any other value
        // is formatted by TimeHelp.
        if(timestamp==null) helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        else if(0L != timestamp){
            helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
            helper.setText(R.id.item_msg_time, TimeHelp.format(timestamp))
        }else{
            helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        }
    }

    /**
     * Of the identity codes, only 1 drives the views here: it selects the name and shows the
     * creator badge. A null list, or one without 1, clears both.
     */
    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemCoterieChatMessage){

        val index1 = item.identityList?.indexOf(1) ?: -1
        val index2 = item.identityList?.indexOf(2) ?: -1
        val index3 = item.identityList?.indexOf(3) ?: -1
        val isCreator = index1 >= 0
        holder.getView<TextView>(R.id.item_user_name).isSelected = isCreator
        holder.getView<View>(R.id.ic_type_creator).visibility = if(isCreator) View.VISIBLE else View.GONE
    }
}
