/*
 * Binds the chat row for a received voice message held as an ItemAutoReplyInfo. The avatar comes
 * from the logged-in user's avatarurl, with a default head image if loading fails. The duration
 * label uses soundElem's recordDuring.
 */
package com.elrevex.chatmodule.view.chat

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.user.getUserLoginInfo

//其他人发送语音文件
class AudioForOtherProvider : BaseItemProvider<ItemAutoReplyInfo>() {
    /**
     * An item's type must equal 3 for ChatProviderAdapter to route that row here.
     */
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.chat_item_audio_message_for_other

    override fun convert(helper: BaseViewHolder, item: ItemAutoReplyInfo) {
        Glide.with(context).load(getUserLoginInfo()?.avatarurl ?: "").error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img).into(
            helper.getView<ImageView>(R.id.item_head_view)
        )
        // When soundElem is null, the safe call yields null, and the template prints it as null''.
        helper.setText(R.id.item_audio_during, "${item.soundElem?.recordDuring}''")
    }
}
