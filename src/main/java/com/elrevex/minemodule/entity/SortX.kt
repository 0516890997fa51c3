package com.elrevex.minemodule.entity

/**
 * The sort block of a paged reply (Order, DepositPageable).
 */
data class SortX(
    var empty: Boolean = false,
    var sorted: Boolean = false,
    var unsorted: Boolean = false
)
