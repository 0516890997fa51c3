package com.elrevex.minemodule.entity

/**
 * 添加动态请求
 */
data class DynamicAddEntity(
    val text: String? = null,
    val picList: List<String>? = null,
    val videoUrl: String? = null,
    val videoCoverUrl: String? = null,
    val contentStatus:Int? = null,
    val weiboAccessToken:String? = null,
    val expiresIn:String? = "",
    val uid:String? = null,
    val syncWeibo:Boolean? = null,
    val retweetId:String? = null,//引用转发id
)
