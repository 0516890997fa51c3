/*
 * Carries the values of one sealed price request, all as non-null strings.
 */
package com.elrevex.artistmodule.entity

data class SealedGivePriceRequest(
        val amber_id: String,
        val amber_title: String,
        val user_uuid: String,
        val total_amount: String,
        val channel_no: String,
        val auction_id: String)
