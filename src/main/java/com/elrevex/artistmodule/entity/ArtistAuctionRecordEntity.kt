/*
 * Holds one page of auction records with paging positions and sizes; list may be null, so callers
 * must check it.
 */
package com.elrevex.artistmodule.entity

data class ArtistAuctionRecordEntity(
        val currPage: Int,
        val prevPage: Int,
        val nextPage: Int,
        val lastPage: Int,
        val count: Int,
        val pageSize: Int,
        val list: List<ArtistAuctionRecordList>?
)
