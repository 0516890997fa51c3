/*
 * Same setOrderList shape as SetOrderEntity, but it holds OrderListEntity items instead.
 */
package com.elrevex.oldprojectmodule.entity

data class SetOrderListEntity(
    val setOrderList: List<OrderListEntity>
)
