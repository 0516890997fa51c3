/*
 * Pairs extId with sortNo, which is held as text rather than a number.
 */
package com.elrevex.minemodule.entity

data class OrderListEntity(
    var extId: String,
    var sortNo: String
)
