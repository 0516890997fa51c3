/*
 * Holds two nullable strings, img and url, for one entry of Data.detail_urls.
 */
package com.elrevex.auctionmodule.entity

data class DetailUrls(
    var img: String?,
    var url: String?
)
