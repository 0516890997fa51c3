/*
 * Holds one comment as nullable fields, each defaulting to null, and nests its replies as a list
 * of the same type, so a comment tree can be built from this one class.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Counts such as reply_count and zan_count are stored as strings, not numbers, so callers must
 * parse them before doing arithmetic; only create_timestamp is numeric.
 */
data class ItemDynamicCommentInfo(

    var isLike: String? = null,
    var super_commentid: String? = null,
    var replys: ArrayList<ItemDynamicCommentInfo>? = null,              //回复
    var reply_count: String? = null,                //回复总数
    var content: String? = null,                    //评论内容
    var amber_id: String? = null,
    var create_timestamp: Long? = null,             //评论创建时间戳
    var user_id: String? = null,                     //用户ID
    var istop: String? = null,
    var zan_count: String? = null,                  //赞
    var user_nickname: String? = null,              //用户昵称
    var user_avatarurl: String? = null,             //用户头像
    var _id: String? = null,                         //评论ID
)
