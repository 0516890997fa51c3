/*
 * Splits recommended pass entries into a cancelled list and a normal list, both starting empty.
 */
package com.elrevex.minemodule.entity

data class MyRecommendPassListEntity(
    var cancelList: ArrayList<ItemRecommendPassEntity> = arrayListOf(),
    var normalList: ArrayList<ItemRecommendPassEntity> = arrayListOf()
)
