/*
 * Immutable value holding seventeen non-null fields, so a parser must supply every one.
 */
package com.elrevex.artistmodule.entity

/**
 * Each time appears twice, as text and as a Long timestamp, and nothing checks that the pair
 * agree.
 */
data class EntrustAddEntity(
    val amber_id: String,
    val amber_img: String,
    val amber_name: String,
    val create_time: String,
    val create_timestamp: Long,
    val id: String,
    val price: Int,
    val special_id: String,
    val special_name: String,
    val status: Int,
    val termofentrust: Int,
    val tp_name: String,
    val update_time: String,
    val update_timestamp: Long,
    val user_avatar: String,
    val user_id: String,
    val user_nickname: String
)
