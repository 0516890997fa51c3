/*
 * Bundles three identifiers for one buy request; none of them may be null.
 */
package com.elrevex.oldprojectmodule.entity

data class SnapBuyRequest(
    val amber_id: String,
    val user_uuid: String,
    val auction_id: String
)
