/*
 * Shows a two-level contact tree with two full-span providers. getItemType gives ContactRootNode
 * items type 0, which FirstNodeProvider renders, and every other node type 1.
 */
package com.elrevex.chatmodule.view.contacts

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.elrevex.chatmodule.entity.ContactRootNode

/**
 * 第一层包含第二层视图
 */
class ContactProviderAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(FirstNodeProvider())
        addFullSpanNodeProvider(SecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is ContactRootNode) {
            0
        } else {
            1
        }
    }
}
