/*
 * Holds one page of ItemTabAmberInfo results with paging flags and totals; the defaults describe
 * an empty page.
 */
package com.elrevex.ambermodule.entity

import java.util.ArrayList

data class TabAmberInfo(
    var content: ArrayList<ItemTabAmberInfo> = ArrayList<ItemTabAmberInfo>(),
    var isFirstPage: Boolean = false,
    var isLastPage: Boolean = false,
    var pageable: Pageable = Pageable(),
    var totalPages: Int = 0,
    var totalRecords: Int = 0
)
