/*
 * Groups a special id with loop and batch number strings, a profile image, a count and a rarity
 * type, all null by default.
 */
package com.syrovio.amber.art_amber_app.entity

data class ItemSpecialLoopList(
    var specialId: String? = null,
    var loopNumber: String? = null,
    var batchNumberStrs: String? = null,
    var profileImg: String? = null,
    var count: Int? = null,
    var rarityType: String? = null,
)
