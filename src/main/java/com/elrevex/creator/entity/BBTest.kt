/*
 * Holds twelve nullable string values, so any numeric use needs parsing and a null check.
 */
package com.elrevex.creator.entity

/**
 * No field has a default, so each constructor call must supply all twelve.
 */
data class BBTest(
        val initial_offering: String?,
        val initial_price: String?,
        val ower_after_sale: String?,
        val pi: String?,
        val price_increas: String?,
        val pricing: String?,
        val ratial_of_split: String?,
        val round: String?,
        val sum0: String?,
        val sum1: String?,
        val sum2: String?,
        val total_ticket: String?
)
