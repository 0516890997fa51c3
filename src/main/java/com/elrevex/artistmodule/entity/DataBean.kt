/*
 * Holds one page of items of any type, with nullable counts.
 */
package com.elrevex.artistmodule.entity

data class DataBean<T>(
        var data:List<T>? = null,
        var totalCount: Int? = null,
        var totalPage: Int? = null
)
