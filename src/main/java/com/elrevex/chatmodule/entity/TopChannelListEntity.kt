/*
 * Holds one page of channel entries with page size and totals, all nullable.
 */
package com.elrevex.chatmodule.entity

data class TopChannelListEntity(
    var data: List<ChannelListEntityForData>? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
