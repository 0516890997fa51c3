package com.elrevex.bbsmodule.view.chat.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elrevex.bbsmodule.entity.ItemBBSChatMessage

/**
 * The posts of a group chat. The group's only message view is the text-and-pictures one, which also
 * shows a post's sale card, so every post takes it.
 */
class ChatMessageAdapter(data: ArrayList<ItemBBSChatMessage>) : BaseProviderMultiAdapter<ItemBBSChatMessage>(data) {
    private val provider = MessageTypeForMultiImgProvider()

    init {
        addItemProvider(provider)
    }

    override fun getItemType(data: List<ItemBBSChatMessage>, position: Int): Int = provider.itemViewType
}
