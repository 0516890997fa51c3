package com.elrevex.chatmodule.entity

/**
 * @Description:自动回复entity
 */
data class ItemAutoReply(
    var content: String? = null,
    var createTime: String? = null,
    var height: Int? = null,
    var id: String? = null,
    var msgType: Int? = null,
    var second: Int? = null,
    var sendType: Int? = null,
    var size: Long? = null,
    var specialId: String? = null,
    var userId: String? = null,
    var width: Int? = null
)
