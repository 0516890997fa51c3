package com.elrevex.chatmodule.view.chat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.widget.loading.SpinKitView
import com.elrevex.chatmodule.widget.loading.style.ThreeBounce
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Binds the local user's text message (view type 0). It loads a fixed avatar URL into the header,
 * shows the message text and gives the spin kit view a three-bounce loading animation.
 */
class MessageForMeProvider : BaseItemProvider<V2TIMMessage>() {
    override val itemViewType = 0
    override val layoutId = R.layout.chat_item_text_message_for_me

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        Glide.with(context)
            .load("https://p1.ssl.qhimg.com/t017d6555a87fb13623.jpg")
            .into(helper.getView(R.id.item_head_view))
        // A missing textElem passes null as the text.
        helper.setText(R.id.item_message, item.textElem?.text)
        val hintTextView: SpinKitView = helper.getView(R.id.spin_kit)
        // A new ThreeBounce drawable is created on every bind.
        hintTextView.setIndeterminateDrawable(ThreeBounce())
    }
}
