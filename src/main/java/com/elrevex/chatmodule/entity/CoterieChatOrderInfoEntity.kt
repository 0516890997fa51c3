package com.elrevex.chatmodule.entity

/**
 * 圈子聊天订单信息
 */
data class CoterieChatOrderInfoEntity(
    var orderSubStatus: String? = null,
    var specialId: String? = null,
    var id: String? = null
)
