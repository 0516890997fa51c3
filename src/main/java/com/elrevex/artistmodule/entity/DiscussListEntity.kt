/*
 * Describes one comment with author, timestamp and counter fields, plus nested replies.
 */
package com.elrevex.artistmodule.entity

/**
 * Only zan_count, isLike and replys can be reassigned; isLike defaults to false, while the replyto
 * fields, isLike and replys may be null.
 */
data class DiscussListEntity(
        val amber_id: String,
        val content: String,
        val create_time: String,
        val create_timestamp: Long,
        val id: String,
        val istop: Int,
        val reply_count: Int,
        val sortindex: Long,
        val super_commentid: String,
        val update_time: String,
        val update_timestamp: Long,
        val user_avatarurl: String,
        val user_id: String,
        val user_nickname: String,
        val replyto_nickname:String?,
        val replyto_commentid:String?,
        var zan_count :Int,
        var isLike :Boolean? = false,
        var replys: List<Replys>?
)
