package com.elrevex.minemodule.entity

/**
 * A pass of the recommend-pass list (RecommendPassEntity.subSpecialList).
 */
data class SubSpecial(
    var specialId: String = "",
    var userId: String = ""
)
