/*
 * Holds an ArtistAuctionRecordEntity and an ArtistAuctionRecordList, either of which may be null.
 */
package com.elrevex.artistmodule.entity

data class PageEntity(
    var page: ArtistAuctionRecordEntity?,
    var topInfo: ArtistAuctionRecordList?
)
