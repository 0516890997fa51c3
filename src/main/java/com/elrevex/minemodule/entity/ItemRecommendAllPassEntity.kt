/*
 * Wraps one page of ItemRecommendPassInfo records with its paging counters.
 */
package com.elrevex.minemodule.entity

/**
 * The counters stay null unless set, and the list starts empty.
 */
data class ItemRecommendAllPassEntity(

    var data: ArrayList<ItemRecommendPassInfo> = arrayListOf(),

    var pageNum: Int? = null,

    var pageSize: Int? = null,

    var totalCount: Int? = null,

    var totalPage: Int? = null
)
