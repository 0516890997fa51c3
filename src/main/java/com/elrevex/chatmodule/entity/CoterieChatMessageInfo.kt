/*
 * Wraps one page of ItemCoterieChatMessage results with page size, total count and total pages.
 */
package com.elrevex.chatmodule.entity

data class CoterieChatMessageInfo(
    var data:ArrayList<ItemCoterieChatMessage>? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
