package com.elrevex.artistmodule.entity

import com.chad.library.adapter.base.entity.node.BaseNode

data class DynamicSecondNode(
        var userID: String? = null,
        var headImg: String? = null,
        var userName: String? = null,
        var comment: String? = null,
        var time: String? = null,
        var isTop: Boolean = false,
        var loveCount: String? = null,
        var isLove: Boolean = false,
        var super_commentid: String? = null,
        var amber_id: String? = null,
        var _id: String? = null
):BaseNode() {
    /**
     * Always returns null, so this node never reports child nodes of type BaseNode.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
