/*
 * Describes one comment, with its author, text, timestamps, like state and counts, and nests its
 * replies as Reply entries.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every field is a nullable val, so each read needs a null check or default. Nothing here keeps
 * reply_count equal to the size of replys.
 */
data class CommentList(

        val amber_id: String?,
        //评论内容
        val content: String?,
        //评论时间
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
        //评论用户头像
        val user_avatarurl: String?,
        //评论用户id
        val user_id: String?,
        //用户名称
        val user_nickname: String?,

        //自定义值
        val parentId: String?,
        //评论点赞数
        val zan_count: Int?

)
