package com.elrevex.creator.adapter

import com.elrevex.creator.entity.ItemPassBBSChatEntity

/** The pinned messages of a pass's chat room, shown as the room's messages are. */
class BBSTopListAdapter(data: MutableList<ItemPassBBSChatEntity>) : BBSChatListAdapter(data)
