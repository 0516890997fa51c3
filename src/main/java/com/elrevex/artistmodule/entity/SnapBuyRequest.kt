/*
 * Groups the amber, user and auction ids as non-null strings.
 */
package com.elrevex.artistmodule.entity

data class SnapBuyRequest(
    val amber_id: String,
    val user_uuid: String,
    val auction_id: String
)
