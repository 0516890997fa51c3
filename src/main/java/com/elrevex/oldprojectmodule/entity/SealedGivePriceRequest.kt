/*
 * Immutable data class whose six fields, amounts and ids included, are all Strings.
 */
package com.elrevex.oldprojectmodule.entity

data class SealedGivePriceRequest(
    val amber_id: String,
    val amber_title: String,
    val user_uuid: String,
    val total_amount: String,
    val channel_no: String,
    val auction_id: String
)
