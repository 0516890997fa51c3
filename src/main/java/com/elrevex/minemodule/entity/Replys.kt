/*
 * Holds one comment record with author, reply target, timestamps, counters and a list of nested
 * replies.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Id

/**
 * Only isLike and zan_count are var, so they can change in place; the generated equals and
 * hashCode change with them. replys is untyped List<Any>, so callers must cast its elements.
 */
data class Replys(
    val _id: Id?,
    val amber_id: String?,
    val content: String?,
    val create_time: String?,
    val create_timestamp: Long?,
    var isLike: Boolean?,
    val istop: Int?,
    val parentId: String?,
    val reply_count: Int?,
    val replys: List<Any>?,
    val replyto_commentid: String?,
    val replyto_nickname: String?,
    val sortindex: Long?,
    val super_commentid: String?,
    val update_time: String?,
    val update_timestamp: Long?,
    val user_avatarurl: String?,
    val user_id: String?,
    val user_nickname: String?,
    var zan_count: Int?
)
