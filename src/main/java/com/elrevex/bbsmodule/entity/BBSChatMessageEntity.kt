/*
 * One page of chat messages and its paging counts, all nullable.
 */
package com.elrevex.bbsmodule.entity

import java.util.ArrayList

data class BBSChatMessageEntity (
    var data: ArrayList<ItemBBSChatMessage>? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
