package com.elrevex.chatmodule.view.chat

import android.graphics.Color
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.IMLocalLinkMovementMethod

/**
 * Binds the other party's text message (view type 1). The header shows the logged-in user's
 * avatar, or the default head image if that fails. The message is rendered through FaceManager
 * when it contains emoji keys and as plain text otherwise. Links in it are made tappable.
 */
class MessageForOtherProvider : BaseItemProvider<ItemAutoReplyInfo>() {
    override val itemViewType = 1

    override val layoutId = R.layout.chat_item_text_message_for_other

    override fun convert(helper: BaseViewHolder, item: ItemAutoReplyInfo) {
        Glide.with(context)
            .load(getUserLoginInfo()?.avatarurl ?: "")
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_head_view))

        // Null content is searched as an empty string, so it counts zero emoji and takes the
        // plain-text branch.
        val emojiCount = FaceManager.findEmojiKeyListFromText(item.textElem?.content ?: "").size

        if (emojiCount > 0) {
            // FaceManager writes the emoji-rendered text straight into the TextView instead of
            // going through setText.
            FaceManager.handlerEmojiText(helper.getView(R.id.item_message), item.textElem?.content, false)
        } else {
            helper.setText(R.id.item_message, item.textElem?.content)
        }
        // A transparent highlight stops a tapped link from showing a coloured selection
        // background.
        helper.getView<TextView>(R.id.item_message).setHighlightColor(Color.TRANSPARENT)
        helper.getView<TextView>(R.id.item_message).movementMethod = IMLocalLinkMovementMethod()

    }
}
