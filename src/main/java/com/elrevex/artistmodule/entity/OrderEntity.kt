/*
 * Mutable order record; every field, including the total amount, is a string.
 */
package com.elrevex.artistmodule.entity

data class OrderEntity(
    var amber_id: String,
    var amber_title: String,
    var user_uuid: String,
    var total_amount: String,
    var channel_no: String,
    var sellerId: String
)
