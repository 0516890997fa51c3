/*
 * Holds paging settings and a SortX, defaulting to zero, false or SortX().
 */
package com.elrevex.minemodule.entity

data class DepositPageable(
    var offset: Int = 0,
    var pageNumber: Int = 0,
    var pageSize: Int = 0,
    var paged: Boolean = false,
    var sort: SortX = SortX(),
    var unpaged: Boolean = false
)
