/*
 * Holds a user's account data: tokens, identifiers, status and asset totals; only walletid may be
 * null.
 */
package com.elrevex.artistmodule.entity

data class Account(
    val account_opentime: String,
    val assetid: String,
    val authlogin_token: String,
    val login_token: String,
    val p_settlement_assets: Double,
    val person_account_uuid: String,
    val settlement_assets: Double,
    val signedOrderId: String,
    val status: Int,
    val total_assets: Double,
    val user_uuid: String,
    val walletid: String?
)
