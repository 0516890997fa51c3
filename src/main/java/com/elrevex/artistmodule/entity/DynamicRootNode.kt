/*
 * Models a top-level comment as a node for the adapter library's tree lists, exposing its replies
 * to that library through childNode.
 */
package com.elrevex.artistmodule.entity

import com.chad.library.adapter.base.entity.node.BaseNode

import java.util.ArrayList

data class DynamicRootNode(
        var userID: String? = null,

        var headImg: String? = null,

        var userName: String? = null,

        var comment: String? = null,

        var time: String? = null,

        var isTop: Boolean = false,
        var loveCount: String? = null,
        var isLove: Boolean = false,

        var childNodes: ArrayList<BaseNode>? = null,
        var super_commentid: String? = null,
        var reply_count: String? = null,
        var amber_id: String? = null,
        var _id: String? = null) : BaseNode() {
    /**
     * Returns childNodes itself, so later changes to it show here and null means no replies.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return childNodes
    }
}
