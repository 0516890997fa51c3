/*
 * Bundles seven mutable, nullable properties that each default to null; count and sortIndex are
 * Int, and the rest are strings.
 */
package com.elrevex.offline.entity

data class ItemSpecialLoopList(
    var specialId: String? = null,

    var loopNumber: String? = null,

    var batchNumberStrs: String? = null,

    var profileImg: String? = null,

    var count:Int? = null,

    var rarityType: String? = null,

    var sortIndex:Int? = null,
)
