package com.elrevex.creator.entity

/**
 * 回复
 */
data class Reply(
    val content: String?,  //评论的内容
    val id: String?,  //回复的评论的id
    val sortindex: Long?,
    val user_id: String?,  //回复人的id
    val user_nickname: String? //回复人的昵称
)
