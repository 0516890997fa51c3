/*
 * Pairs a sort number with a special id, both kept as nullable strings.
 */
package com.syrovio.amber.art_amber_app.entity

data class ItemSortPassEntity(
    var sortNum: String? =null,
    var specialId: String? =null,
)
