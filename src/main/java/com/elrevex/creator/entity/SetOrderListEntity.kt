/*
 * Wraps a list of OrderListEntity values in one object.
 */
package com.elrevex.creator.entity

data class SetOrderListEntity(
    val setOrderList: List<OrderListEntity>
)
