/*
 * Holds one page of Content records with first/last flags, page position and totals.
 */
package com.elrevex.auctionmodule.entity

data class HistoryAuctionInfo(
    var content: List<Content> = emptyList(),
    var isFirstPage: Boolean = false,
    var isLastPage: Boolean = false,
    var pageable: Pageable = Pageable(),
    var totalPages: Int = 0,
    var totalRecords: Int = 0
)
