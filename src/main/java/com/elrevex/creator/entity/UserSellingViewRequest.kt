/*
 * Three non-null strings; coupon_ids carries its ids as one string.
 */
package com.elrevex.creator.entity

data class UserSellingViewRequest(
    val special_id: String,
    val coupon_ids: String,
    val user_uuid: String
)
