/*
 * Carries one comment as a plain data class, with its replies held in the nullable replys list.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Only isLike, zan_count and replys are var; changing them after construction also changes equals
 * and hashCode.
 */
data class DiscussEntity(
    val _id: Id,
    val amber_id: String,
    val content: String,
    val create_time: String,
    val create_timestamp: Long,
    var isLike: Boolean,
    val istop: Int,
    val more: Boolean,
    val parentId: String,
    val reply_count: Int,
    var replys: List<Replys>?,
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
