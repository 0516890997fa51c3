/*
 * Holds one page of exchange records with its paging flags and totals; every field defaults to an
 * empty first state.
 */
package com.elrevex.minemodule.entity

data class MyExchangeInfo(
    var  content:List<ExchangeList> = emptyList(),
    var isFirstPage:Boolean = false,
    var  isLastPage:Boolean = false,
    var  pageable:Pageable = Pageable(),
    var  totalPages:Int = 0,
    var  totalRecords:Int= 0
)
