/*
 * Mutable record of a comment's like state and its place in a list.
 */
package com.elrevex.oldprojectmodule.entity

data class CommentLoveEntity(
    var isRootNode: Boolean = true,//是否是根评论或者二级评论
    var position: Int = 0,//当前是第几个根评论的部分
    var isLike: Boolean = false,//是否点赞
    var parentPos: Int = 0//二级评论所属根评论的位置
)
