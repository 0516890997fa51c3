/*
 * Holds one comment record as a data class, with its replies nested in replys and each time kept
 * as both a string and a Long.
 */
package com.elrevex.minemodule.entity

/**
 * Every field is nullable and has no default, so each one must be passed when constructing, and
 * readers must handle null for any value, including replys.
 */
data class CommentList(
    val amber_id: String?,
    val content: String?,
    val create_time: String?,
    val create_timestamp: Long?,
    val id: String?,
    val isLike: Boolean?,
    val istop: Int?,
    val more: Boolean?,
    val reply_count: Int?,
    val replys: List<Reply>?,
    val replyto_commentid: String?,
    val replyto_nickname: String?,
    val sortindex: Long?,
    val super_commentid: String?,
    val update_time: String?,
    val update_timestamp: Long?,
    val user_avatarurl: String?,
    val user_id: String?,
    val user_nickname: String?,
    val parentId: String?,
    val zan_count: Int?

)
