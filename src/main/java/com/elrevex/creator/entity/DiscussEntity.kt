/*
 * Models one comment: author details, text, timestamps, like state and count, and an optional list
 * of reply objects.
 */
package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Id

/**
 * Only isLike, replys and zan_count are var, so those can be changed in place after creation.
 */
data class DiscussEntity(
    val _id: Id,
    val amber_id: String,
    val content: String,
    val create_time: String,
    val create_timestamp: Long,
    var isLike: Boolean,
    val istop: Int,
    //更多评论
    val more: Boolean,
    val parentId: String,
    val reply_count: Int,
    //评论回复列表
    var replys: List<Replys>?,
    //评论回复
    val replyto_commentid: String,
    val replyto_nickname: String,
    val sortindex: Long,
    val super_commentid: String,
    val update_time: String,
    val update_timestamp: Long,
    val user_avatarurl: String,
    val user_id: String,
    val user_nickname: String,
    var zan_count: Int
)
