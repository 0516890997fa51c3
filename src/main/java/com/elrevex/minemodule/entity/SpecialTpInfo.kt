package com.elrevex.minemodule.entity

/**
 * A type tag of a treasure's special (ItemTreasureInfo.specialtps).
 */
data class SpecialTpInfo(
    var id: String = "",
    var name: String = ""
)
