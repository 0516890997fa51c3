package com.elrevex.chatmodule.entity

/// 用户聊天列表结构
data class ItemChatListEntity(
        var userList: ArrayList<ItemUserChatEntity>? = null,
        var specialList: ArrayList<ItemSpecialChatEntity>? = null,
        var defaultAccount: ItemCustomerServiceEntity? = null,
        var myFansList: ArrayList<ItemSpecialChatEntity>? = null,
        var myGroupFans: ArrayList<ItemSpecialChatEntity>? = null,
        var countUnreadMsg: Int? = null,
        var linkUser: ArrayList<LinkUserEntity>? = null,
        var totalCountUnReadMsg: Int? = null
)
