/*
 * Bundles a page number, a page size and a nullable type that defaults to an empty string.
 */
package com.elrevex.minemodule.entity

data class CoinBillRequest(
    val pageNum:Int,
    val pageSize:Int,
    val type:String?=""
)
