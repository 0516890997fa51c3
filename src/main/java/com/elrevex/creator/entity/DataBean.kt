/*
 * Holds one page of items with its total and paging counts.
 */
package com.elrevex.creator.entity

data class DataBean<T>(
        var data: List<T>?,
        var totalCount: Int?,
        var totalPage: Int?,
        var pageNum: Int?,
        var pageSize: Int?
)
