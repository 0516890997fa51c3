package com.elrevex.minemodule.entity

/** A page of the user's treasures and the number of pages. */
data class TreasureListEntity(
    var data: List<ItemTreasureInfo> = emptyList(),
    var totalPage: Int = 1
)
