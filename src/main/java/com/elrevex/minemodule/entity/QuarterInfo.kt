/*
 * Holds read-only nullable fields with no defaults, so each must be passed explicitly.
 */
package com.elrevex.minemodule.entity

data class QuarterInfo(
    val open_status: Int?,
    val price: String?,
    val sell_times: String?, // Transaction times
    val income: String?
)
