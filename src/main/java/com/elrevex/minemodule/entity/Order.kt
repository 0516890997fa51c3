/*
 * Holds one page of ItemDepositTradeDetail results along with paging flags, page position and
 * totals. Every field has a default, so Order() gives an empty list, zero counts and all flags
 * false.
 */
package com.elrevex.minemodule.entity

data  class Order(
    var content: List<ItemDepositTradeDetail> = ArrayList(),
    var empty: Boolean = false,
    var first: Boolean = false,
    var last: Boolean = false,
    var number: Int = 0,
    var numberOfElements: Int = 0,
    var pageable: DepositPageable = DepositPageable(),
    var size: Int = 0 ,
    var sort: SortX = SortX(),
    var totalElements: Int = 0,
    var totalPages: Int = 0
)
