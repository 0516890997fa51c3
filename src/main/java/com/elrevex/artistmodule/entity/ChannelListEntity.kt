/*
 * Holds a list of ChannelListEntityForData plus paging counts; every field defaults to null.
 */
package com.elrevex.artistmodule.entity

data class ChannelListEntity(
        var data: List<ChannelListEntityForData>? = null,
        var pageSize: Int? = null,
        var totalCount: Int? = null,
        var totalPage: Int? = null

)
