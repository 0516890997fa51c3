/*
 * Holds one page of T items with paging numbers; list may be null.
 */
package com.elrevex.creator.entity

data class Page<T>(
    val count: Int,
    val currPage: Int,
    val lastPage: Int,
    val list: List<T>?,
    val nextPage: Int,
    val pageSize: Int,
    val prevPage: Int
)
