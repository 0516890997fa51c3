/*
 * Immutable holder for one page of items with its page-navigation numbers.
 */
package com.elrevex.oldprojectmodule.entity

data class Page<T>(
    val count: Int,
    val currPage: Int,
    val lastPage: Int,
    val list: List<T>?,
    val nextPage: Int,
    val pageSize: Int,
    val prevPage: Int
)
