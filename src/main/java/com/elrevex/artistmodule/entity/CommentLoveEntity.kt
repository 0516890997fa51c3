package com.elrevex.artistmodule.entity

/**
 * 描述: 评论点赞类
 */
data class CommentLoveEntity(
    var isRootNode: Boolean = true,
    var position: Int = 0,
    var isLike: Boolean = false,
    var parentPos: Int = 0
)
