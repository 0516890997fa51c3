/*
 * Mutable pair of a record page and top info, either possibly null.
 */
package com.elrevex.oldprojectmodule.entity

data class PageEntity(
    var page: ArtistAuctionRecordEntity?,
    var topInfo: ArtistAuctionRecordList?
)
