package com.valmelio.businessmudule.entity

import androidx.annotation.Keep

/**
 * 用户订阅的频道group 独立的实体
 */
@Keep
data class ItemIMChannelGroup(
    var messageCount: Int = 0,//扩展字段: 未读的消息数量
    var specialId: String = "",//频道ID
    var specialName: String = "",
    var specialUserImg: String = "",
    var subscribeCount: Int = 0,
    var subscribeUserId: String = "",
    var subscribeUserName: String = "",
    var msgContent:String? = null,//扩展字段:消息内容
    var subTimeStamp:Long = 0L,//扩展字段:时间戳
    var subscribeUserIds:ArrayList<String> = ArrayList(),//扩展字段:订阅该频道的用户ID
    )
