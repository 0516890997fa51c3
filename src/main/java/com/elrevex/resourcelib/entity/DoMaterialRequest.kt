/*
 * Gathers seven mutable, non-null fields: six strings and a Float total_amount.
 */
package com.elrevex.resourcelib.entity

data class DoMaterialRequest(var amber_id: String, var amber_title: String, var user_uuid: String, var total_amount: Float, var channel_no: String, var order_type: String, var sellerId: String)
