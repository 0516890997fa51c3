/*
 * Binds a welcome message into its row layout; the adapter picks this provider for items of view
 * type 0. It fills the avatar, the nickname, the message text and the time. The review marker is
 * forced off, and no identity badges or counts are touched.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForWelcomeProvider : BaseItemProvider<ItemCoterieChatMessage>() {

    /**
     * Declared var, unlike the other providers, so the type key can be reassigned after
     * construction.
     */
    override var itemViewType: Int = 0
    override val layoutId: Int = R.layout.chat_coterie_type_welcome

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {

        Glide.with(context).load(item.userInfo?.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_user_img))
        helper.setText(R.id.item_user_name, item.userInfo?.nickname ?: "-")
        // No badge logic runs afterwards, so only the logged-in user's own welcome rows get the
        // highlighted name.
        helper.getView<TextView>(R.id.item_user_name).isSelected =
            item.userId == getUserLoginInfo()?.id
        helper.getView<ExpandableTextView>(R.id.item_msg_text).content = item.text
        item.createTimestamp?.apply {
            // Zero and null timestamps both leave the time slot INVISIBLE, so the row keeps its
            // height.
            if (this == 0L) {
                helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
                helper.setText(R.id.item_msg_time, TimeHelp.format(item.createTimestamp ?: 0L))
            }
        } ?: kotlin.run { helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE }

        // Welcome rows never show the review-pending marker, whatever auditStatus holds.
        helper.getView<View>(R.id.item_check_status).visibility =  View.GONE

    }
}
