/*
 * Records a like or unlike on a comment with its list positions.
 */
package com.elrevex.bbsmodule.entity

data class CommentLoveEntity(
    var isRootNode: Boolean = true,// 是否评论
    var position: Int = 0,
    var isLike: Boolean = false,
    var parentPos: Int = 0
)
