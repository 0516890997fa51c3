/*
 * Bundles status values with operate flags, a price and counts.
 */
package com.elrevex.minemodule.entity

/**
 * No field has a default, so every argument is required; only realnameStatus rejects null.
 */
data class HomePageSbInfoEntity(
    val applyStatus: Int?,
    val open_flag: Boolean?,
    val operate_flag: Boolean?,
    val operate_selled_price: String?,
    val operate_total_count: String?,
    val realnameStatus: String,
    val sub_user_count: String?,
    val weiboStatus: String?
)
