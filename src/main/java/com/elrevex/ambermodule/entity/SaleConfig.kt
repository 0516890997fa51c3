/*
 * Holds sale settings: delay, markup range, recognizance list and optional starting price.
 */
package com.elrevex.ambermodule.entity

data class SaleConfig(
    var delay_time: Int = 0,
    var markup_range: Int = 0,
    var recognizance: kotlin.collections.List<Recognizance> = emptyList(),
    var starting_price: String? = null
)
