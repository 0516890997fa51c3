/*
 * Mutable page of ItemBuyHistoryEntity items: the list defaults to empty and the paging counters
 * default to null until assigned.
 */
package com.elrevex.oldprojectmodule.entity

data class TotalIncomeBuyHistoryEntity(
    var data: List<ItemBuyHistoryEntity> = ArrayList(),
    var pageNum: Int?=null,
    var pageSize: Int?=null,
    var totalCount: Int?=null,
    var totalPage: Int?=null
)
