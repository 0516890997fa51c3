/*
 * Paging request for coin bills, where an omitted type becomes an empty string.
 */
package com.elrevex.oldprojectmodule.entity

data class CoinBillRequest(
    val pageNum:Int,
    val pageSize:Int,
    val type:String?=""
)
