/*
 * Pairs the average and maximum price with the StaticsList rows, and any of the three may be null.
 */
package com.elrevex.oldprojectmodule.entity

data class StatisticsEntity(
    val avgPrice: Float?,
    val maxPrice: Float?,
    val list: MutableList<StaticsList>?
)
