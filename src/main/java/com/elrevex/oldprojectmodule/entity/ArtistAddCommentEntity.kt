/*
 * Immutable comment record; all fourteen properties are non-null, so every value must be supplied
 * when it is constructed.
 */
package com.elrevex.oldprojectmodule.entity

data class ArtistAddCommentEntity(
    val amber_id: String,
    val content: String,
    val create_time: String,
    val create_timestamp: Long,
    val id: String,
    val reply_count: Int,
    val sortindex: Long,
    val super_commentid: String,
    val update_time: String,
    val update_timestamp: Long,
    val user_avatarurl: String,
    val user_id: String,
    val user_nickname: String,
    val zan_count: Int
)
