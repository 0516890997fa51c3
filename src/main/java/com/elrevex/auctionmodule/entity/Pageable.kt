/*
 * Holds a page number and page size, both zero when not supplied.
 */
package com.elrevex.auctionmodule.entity

data class Pageable(
    var page: Int = 0,
    var size: Int = 0
)
