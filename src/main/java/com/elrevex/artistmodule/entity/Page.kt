/*
 * Generic result page with paging numbers; its item list may be null.
 */
package com.elrevex.artistmodule.entity

data class Page<T>(
    val count: Int,
    val currPage: Int,
    val lastPage: Int,
    val list: List<T>?,
    val nextPage: Int,
    val pageSize: Int,
    val prevPage: Int
)
