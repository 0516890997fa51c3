package com.elrevex.oldprojectmodule.entity

/**
 * All properties are nullable, so callers must handle null. Only isLike and zan_count are var, so
 * the like state can change without a copy.
 */
data class Replys(
    val _id: Id?,
    val amber_id: String?,//红人ID
    val content: String?,//评论内容
    val create_time: String?,//创建时间
    val create_timestamp: Long?,//创建时间时间戳
    var isLike: Boolean?,//是否喜欢
    val istop: Int?,
    val parentId: String?,//所属的评论Id
    val reply_count: Int?,//回复的个数
    val replys: List<Any>?,//回复
    val replyto_commentid: String?,//回复Id
    val replyto_nickname: String?,//回复昵称
    val sortindex: Long?,//排序索引
    val super_commentid: String?,//所属的评论Id
    val update_time: String?,
    val update_timestamp: Long?,//评论更新时间
    val user_avatarurl: String?,//用户头像
    val user_id: String?,//用户Id
    val user_nickname: String?,//用户昵称
    var zan_count: Int?//点赞数量
)
