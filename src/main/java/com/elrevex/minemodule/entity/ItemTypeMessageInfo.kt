package com.elrevex.minemodule.entity

/**
 * 我的 - 消息 - 消息列表
 */
data class ItemTypeMessageInfo(
    var create_time: String? = null,
    var content: String? = null,
    var create_timestamp: String? = null
)
