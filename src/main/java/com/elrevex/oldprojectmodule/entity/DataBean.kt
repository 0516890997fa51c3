/*
 * Wraps a list of T items with nullable total item and page counts.
 */
package com.elrevex.oldprojectmodule.entity

data class DataBean<T> (
    var data: List<T>? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
