/*
 * Groups the three string ids for a pre-order request. All three must be given.
 */
package com.elrevex.oldprojectmodule.entity

data class PreOrderRequest(
    var amber_id: String,
    var user_uuid: String,
    var auction_id:String,
)
