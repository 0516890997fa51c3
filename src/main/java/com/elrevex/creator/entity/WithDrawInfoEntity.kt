/*
 * One page of ItemWithDraw entries with nullable paging fields: page number, page size and the
 * totals.
 */
package com.elrevex.creator.entity

import java.util.ArrayList

data class WithDrawInfoEntity(
        var data: ArrayList<ItemWithDraw>? = null,
        var pageNum: Int? = null,
        var pageSize: Int? = null,
        var totalCount: Int? = null,
        var totalPage: Int? = null
)
