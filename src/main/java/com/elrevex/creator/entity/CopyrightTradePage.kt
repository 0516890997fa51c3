/*
 * One page of ItemCopyrightTradePage items with count, size and neighbouring page numbers, all
 * defaulting to zero or empty.
 */
package com.elrevex.creator.entity

data class CopyrightTradePage(
    var count: Int = 0,
    var currPage: Int = 0,
    var lastPage: Int = 0,
    var list: List<ItemCopyrightTradePage> = emptyList(),
    var nextPage: Int = 0,
    var pageSize: Int = 0,
    var prevPage: Int = 0
)
