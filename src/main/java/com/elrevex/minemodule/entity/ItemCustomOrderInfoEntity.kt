/*
 * Holds one page of ItemCustomOrderInfo records together with page and count numbers, all mutable
 * and defaulting to empty or zero.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

data class ItemCustomOrderInfoEntity(
    var data: ArrayList<ItemCustomOrderInfo> = arrayListOf(),
    var pageNo: Int = 0,
    var pageSize: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
)
