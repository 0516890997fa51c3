package com.elrevex.resourcelib.entity

/**
 * Immutable holder whose fields are all nullable and default to null, so any subset may be
 * supplied; body accepts any type.
 */
data class HeartRefreshEntity (
    val body: Any? = null,
    val time: String? = null,
    val type: String? = null,
    val amounts: String? = null,
    val auctionend_time: String? = null,
    val auctionend_timestamp: String? = null,
    val amber_id: String? = null,
    val countdown: String? = null,
    val status: Int? = null,
    val user_uuid: String? = null
)
