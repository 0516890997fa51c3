/*
 * Holds one album record as a Kotlin data class in which every property has a nullable type.
 */
package com.elrevex.minemodule.entity

/**
 * Only the three Long timestamps have null defaults, so every other argument must be passed.
 * Equality, hashCode and copy cover all properties, so changing any of the seven var fields also
 * changes equality and the hash.
 */
data class TopAlbumEntity(
    val amberCount: Int?,
    val buy_copywriting: String?,
    val color: String?,
    val coverUrl: String?,
    val current_timestamp: String?,
    val expectedIncome: String?,
    val initPrice: String?,
    var limit_close_timestamp: Long? = null,
    val limit_time_hour: String?,
    val limit_time_min: String?,
    val loopNumber: String?,
    val nextPrice: String?,
    val onSaleFlag: Boolean?,
    val ownCount: String?,
    val profileStr: String?,
    val rank_status: Int?,
    var remaind_timestamp: Long? = null,
    val remaining_count: String?,
    var salesMethod: String?,
    var sellLimit: Int?,
    var selled__quantity: String?,
    val share_user_income: String?,
    val specialId: String?,
    val specialName: String?,
    var start_timestamp: Long? = null,
    val status: String?,
    var syncCurrentPrice: String?,
    val syncSubNumber: Int?,
    val tagList: List<String>?,
    val takes_timestamp: String?,
    val userInfo: UserInfo?
)
