package com.elrevex.creator.entity

/**
 * A channel's editable information, as "创作者-频道-查询频道信息" answers it.
 */
data class ChannelInfoEntity(
    val title: String? = "",
    val description: String? = "",
    val img: String = "",
    val tagList: List<String> = ArrayList()
)
