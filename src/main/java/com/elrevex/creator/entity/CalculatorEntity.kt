/*
 * Eight nullable strings named for offering, pricing, rounds and ticket totals, with the numbers
 * kept as text.
 */
package com.elrevex.creator.entity

data class CalculatorEntity(
    val initial_offering: String?,
    val initial_price: String?,
    val ower_after_sale: String?,
    val price_increas: String?,
    val pricing: String?,
    val ratial_of_split: String?,
    val round: String?,
    val total_ticket: String?
)
