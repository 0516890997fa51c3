/*
 * Mutable request carrying amber, user and auction identifiers as strings.
 */
package com.elrevex.artistmodule.entity

data class PreOrderRequest(
    var amber_id: String,
    var user_uuid: String,
    var auction_id: String
)
