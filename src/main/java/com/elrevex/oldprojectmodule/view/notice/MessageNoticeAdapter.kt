package com.elrevex.oldprojectmodule.view.notice

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.valmelio.resourcelib.entity.JPushMessage

/**
 * Message types 6 and 7 go to the dynamic provider (view type 1). Every other type goes to the
 * common provider (view type 0).
 */
class MessageNoticeAdapter(data: ArrayList<JPushMessage>) :
    BaseProviderMultiAdapter<JPushMessage>(data) {
    init {
        addItemProvider(MessageNoticeForCommonProvider())
        addItemProvider(MessageNoticeForDynamicProvider())
    }

    override fun getItemType(data: List<JPushMessage>, position: Int): Int {
        return when (data[position].type) {
            6, 7 -> 1
            else -> 0
        }
    }
}
