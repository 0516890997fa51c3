/*
 * Defines a root node for an expandable list that starts expanded and exposes its SecondNode list
 * as children.
 */
package com.elrevex.chatmodule.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class ContactRootNode(val name: String = "", val data: ArrayList<SecondNode>? = null) : BaseExpandNode() {
    init {
        isExpanded = true
    }
    /**
     * The as? cast returns null when data is null.
     */
    override val childNode: MutableList<BaseNode>?
        get() = data as? MutableList<BaseNode>
}
