/*
 * One page of auction records with its paging counters; the list may be null, while every counter
 * is a non-null Int.
 */
package com.elrevex.oldprojectmodule.entity

data class ArtistAuctionRecordEntity(
    val currPage: Int,
    val prevPage: Int,
    val nextPage: Int,
    val lastPage: Int,
    val count: Int,
    val pageSize: Int,
    val list: List<ArtistAuctionRecordList>?
)
