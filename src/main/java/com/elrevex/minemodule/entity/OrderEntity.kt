/*
 * Six required String fields; none has a default or accepts null.
 */
package com.elrevex.minemodule.entity

data class OrderEntity(
    var amber_id: String,
    var amber_title: String,
    var user_uuid: String,
    var total_amount: String,
    var channel_no: String,
    var sellerId: String
)
