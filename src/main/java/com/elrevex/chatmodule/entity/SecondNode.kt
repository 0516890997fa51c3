/*
 * A leaf list node with a user's id, name, face URL, a type that defaults to 1, and an optional
 * count.
 */
package com.elrevex.chatmodule.entity

import com.chad.library.adapter.base.entity.node.BaseNode

data class SecondNode (
        val userId : String = "",
        val nickName : String = "",
        val faceUrl : String = "",
        val type: Int = 1,
        val count : String? = null
): BaseNode() {
    /**
     * Returning null means the node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

}
