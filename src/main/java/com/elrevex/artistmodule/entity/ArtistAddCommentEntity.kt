/*
 * Holds one comment record with its content and creation and update times as text and timestamps.
 * It also carries reply and zan counts, the user's id, nickname and avatar, and super_commentid.
 */
package com.elrevex.artistmodule.entity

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
