/*
 * Registers three providers for received text, voice and image rows. It chooses one per row from
 * ItemAutoReplyInfo.type, which must equal that provider's itemViewType.
 */
package com.elrevex.chatmodule.view.chat

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo

class ChatProviderAdapter : BaseProviderMultiAdapter<ItemAutoReplyInfo>() {
    init {
        addItemProvider(MessageForOtherProvider())//文字消息接收
        addItemProvider(AudioForOtherProvider())//语音消息接收
        addItemProvider(ImageForOtherProvider())//图片消息接收
    }

    override fun getItemType(data: List<ItemAutoReplyInfo>, position: Int): Int =
        data[position].type
}
