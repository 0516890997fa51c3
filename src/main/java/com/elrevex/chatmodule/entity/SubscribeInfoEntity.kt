package com.elrevex.chatmodule.entity

/**
 * One page of a channel's subscribers, as answered by「IM - 根据频道ID获取频道下的订阅用户」.
 */
data class SubscribeInfoEntity(
    var data: ArrayList<ItemSubscribeEntity> = ArrayList()
)
