/*
 * Binds the chat row for a voice message the user sent. It loads a fixed avatar image with Glide
 * and shows the sound element's duration followed by two apostrophes. It also gives the spinner a
 * ThreeBounce animation.
 */
package com.elrevex.chatmodule.view.chat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.widget.loading.SpinKitView
import com.elrevex.chatmodule.widget.loading.style.ThreeBounce
import com.tencent.imsdk.v2.V2TIMMessage
import android.widget.ImageView

//自己发送的语音文件
class AudioForMeProvider : BaseItemProvider<V2TIMMessage>() {
    /**
     * View type 2 is the value the multi-provider adapter matches against getItemType to choose
     * this row layout.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.chat_item_audio_message_for_me

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        Glide.with(context).load("https://p1.ssl.qhimg.com/t017d6555a87fb13623.jpg").into(
            helper.getView<ImageView>(R.id.item_head_view)
        )
        // A duration of 5 is shown as 5''.
        helper.setText(R.id.item_audio_during, "${item.soundElem.duration}''")
        helper.getView<SpinKitView>(R.id.spin_kit).indeterminateDrawable = ThreeBounce()
    }
}
