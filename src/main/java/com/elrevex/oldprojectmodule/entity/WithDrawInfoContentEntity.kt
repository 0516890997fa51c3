/*
 * One page of ItemWithDraw items plus paging counters; every field is nullable and starts as null.
 */
package com.elrevex.oldprojectmodule.entity

data class WithDrawInfoContentEntity(
    var data: ArrayList<ItemWithDraw>? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
