/*
 * Holds one comment record as a data class: its author, text, create and update times, reply links
 * and like state, with nested replies carried in replys.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Id

/**
 * Only isLike, replys and zan_count are var and can be reassigned after construction. reply_count
 * is stored separately and is not computed from replys, so the two can differ.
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
    var replys: List<Replys>,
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
