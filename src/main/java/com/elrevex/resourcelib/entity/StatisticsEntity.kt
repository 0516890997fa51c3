/*
 * Groups an average price, a maximum price and a list, each of which may be null.
 */
package com.elrevex.resourcelib.entity

data class StatisticsEntity(
    val avgPrice: Float?,
    val maxPrice: Float?,
    val list: List<StaticsList>?
)
