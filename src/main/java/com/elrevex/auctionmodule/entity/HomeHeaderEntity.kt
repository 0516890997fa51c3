/*
 * Pairs an optional TopInfo with a nullable PrePoster that callers must pass explicitly.
 */
package com.elrevex.auctionmodule.entity

class HomeHeaderEntity(
    var topinfo: TopInfo? = null,
    var preposter: PrePoster?
)
