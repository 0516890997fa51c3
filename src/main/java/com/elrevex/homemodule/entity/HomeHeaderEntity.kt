/*
 * Pairs the header's top information with an optional pre-poster.
 */
package com.elrevex.homemodule.entity

data class HomeHeaderEntity(
    var topinfo: Topinfo,
    var preposter: PrePoster?
)
