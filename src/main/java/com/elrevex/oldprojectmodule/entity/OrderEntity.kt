/*
 * Mutable holder of six required strings with no defaults, so every field must be supplied.
 */
package com.elrevex.oldprojectmodule.entity

data class OrderEntity(
    var amber_id:String,
    var amber_title:String,
    var user_uuid:String,
    var total_amount:String,
    var channel_no:String,
    var sellerId:String
)
