/*
 * Carries one past sale's figures, with start, end and sold counts split into online and offline.
 */
package com.elrevex.minemodule.entity

/**
 * Each field is nullable but defaults to an empty string when omitted.
 */
data class HistorySaleEntity(
    val endNumberOffline: String? = "",
    val endNumberOnline: String? = "",
    val endTimes: String? = "",
    val loopNumber: String? = "",
    val realSellQuantityOffline: String? = "",
    val realSellQuantityOnline: String? = "",
    val remainingQuantity: String? = "",
    val salesMethod: String? = "",
    val sellSource: String? = "",
    val specialId: String? = "",
    val specialName: String? = "",
    val startNumberOffline: String? = "",
    val startNumberOnline: String? = "",
    val profileImg: String? = ""
)
