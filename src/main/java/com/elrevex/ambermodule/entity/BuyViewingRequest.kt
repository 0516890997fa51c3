package com.elrevex.ambermodule.entity

// 购买视频实体类
data class BuyViewingRequest(
    val user_uuid: String? = "",
    val special_id: String? = "",
    val share_user_uuid: String? = "",
    val amberId: String? = ""
)
