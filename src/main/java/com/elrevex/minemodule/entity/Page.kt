/*
 * Read-only generic page with neighbour page numbers; list may be null, so callers must check it
 * before iterating.
 */
package com.elrevex.minemodule.entity

data class Page<T>(
    val count: Int,
    val currPage: Int,
    val lastPage: Int,
    val list: List<T>?,
    val nextPage: Int,
    val pageSize: Int,
    val prevPage: Int
)
