/*
 * Bundles an AmberInfo with top amount, top user uuid, total amount and usable deposit.
 */
package com.elrevex.artistmodule.entity

data class ArtistAuctionPriceAndAmountEntity(
        val amberInfo: AmberInfo,
        val top_amount: String,
        val top_user_uuid: String,
        val total_amount: Int,
        val usable_deposit: Double
)
