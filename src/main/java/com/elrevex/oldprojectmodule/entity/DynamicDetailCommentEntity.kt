/*
 * Holds one page of detail comment items and its paging counts; the counts default to null and the
 * data to an empty list.
 */
package com.elrevex.oldprojectmodule.entity

data class DynamicDetailCommentEntity(
    var totalPage: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var pageNum: Int? = null,
    var all: Int? = null,
    var data: ArrayList<ItemDynamicDetailComment> = arrayListOf()
)
