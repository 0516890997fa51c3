/*
 * Mutable holder combining a PosterInfo, a Share and a poster flag that defaults to false.
 */
package com.elrevex.amber.entity

data class ShareForWebInfo(
    var poster_info: PosterInfo = PosterInfo(),
    var share: Share = Share(),
    var hasPosterCreate: Boolean = false,
)
