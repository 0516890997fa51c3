/*
 * Renders top-level contact group rows: the group name, an arrow whose selected state mirrors the
 * expanded flag, and a header tap that toggles the group's children in the owning node adapter.
 */
package com.elrevex.chatmodule.view.contacts

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ContactRootNode

/**
 * 第一级布局
 */
class FirstNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.chat_item_contacts_first_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ContactRootNode
        helper.setText(R.id.item_node_name, node.name)
        // The arrow reflects the expanded state only as of this bind, so it updates when the row
        // is bound again.
        helper.getView<View>(R.id.item_arr_img).isSelected = node.isExpanded
        helper.getView<View>(R.id.item_first_node).setOnClickListener {
            // The position is read at tap time. If the provider has no attached adapter, the tap
            // does nothing.
            getAdapter()?.expandOrCollapse(helper.layoutPosition, true, true)
        }
    }
}
