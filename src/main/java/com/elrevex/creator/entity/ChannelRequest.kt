package com.elrevex.creator.entity

/**
 * 申请频道请求
 *
 */
data class ChannelRequest(
    var specialName: String,
    var reason: String // 理由
)
