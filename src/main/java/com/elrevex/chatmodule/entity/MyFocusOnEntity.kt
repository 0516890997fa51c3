/*
 * Holds one page of followed-user items with total counts, all nullable.
 */
package com.elrevex.chatmodule.entity

data class MyFocusOnEntity(
        var totalCount: Int? = null,
        var totalPage: Int? = null,
        var data: ArrayList<ItemFocusOnInfo>? = null
)
