/*
 * One page of comments with its paging counts.
 */
package com.elrevex.bbsmodule.entity

import java.util.ArrayList

/**
 * The counts may be null, but data is non-null and starts empty.
 */
data class DynamicDetailCommentEntity (
    var totalPage: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var pageNum: Int? = null,
    var all: Int? = null,
    // 使用空列表初始化 data 属性
    var data: ArrayList<ItemDynamicDetailComment> = ArrayList()
)
