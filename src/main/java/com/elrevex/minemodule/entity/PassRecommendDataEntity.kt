/*
 * Holds one page of ItemPassRecommendData; data defaults to an empty list and the paging counters
 * default to null.
 */
package com.elrevex.minemodule.entity

data class PassRecommendDataEntity(
    var data: MutableList<ItemPassRecommendData> = mutableListOf(),
    var pageNum:Int? = null,
    var pageSize:Int?= null,
    var totalCount:Int?= null,
    var totalPage:Int?= null
)
