package com.elrevex.auctionmodule.entity

/**
 * 拍卖会相关信息
 */
data class ExtraInfo(
    val liveStream: LiveStreamInfo = LiveStreamInfo()
)
