/*
 * Holds one comment record with its author, timestamps, nesting ids and like state; every field is
 * nullable, so absent values come through as null.
 */
package com.elrevex.creator.entity

import com.elrevex.oldprojectmodule.entity.Id

/**
 * Only isLike and zan_count are var, so the like state and count can change in place; replys stays
 * an untyped list.
 */
data class Replys(
        val _id: Id?,
        val amber_id: String?,
        val content: String?,
        val create_time: String?,  //创建时间
        val create_timestamp: Long?,  //创建毫秒时间戳
        var isLike: Boolean?,  //是否点赞  true已点赞  false 表示未点赞
        val istop: Int?,  //是否置顶
        val parentId: String?,
        val reply_count: Int?,  //回复次数
        val replys: List<Any?>?,  //回复内容
        val replyto_commentid: String?,  //评论的评论的id
        val replyto_nickname: String?,  //回复人的昵称
        val sortindex: Long?,
        val super_commentid: String?,
        val update_time: String?,
        val update_timestamp: Long?,
        val user_avatarurl: String?,  //发表内容的人的头像
        val user_id: String?,  //评论人的id
        val user_nickname: String?,  //评论人的昵称
        var zan_count: Int?  //点赞次数
)
