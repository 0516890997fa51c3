package com.elrevex.minemodule.entity

/**
 * The share card of a treasure: its picture, title, text and link.
 */
data class TreasureShareInfo(
    var img: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var link: String? = null
)
