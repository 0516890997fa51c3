/*
 * Holds one account's settlement record as mutable fields defaulting to empty strings and zeros,
 * so an instance can be built without arguments and filled later.
 */
package com.elrevex.creator.entity

data class Account(
    var account_opentime: String = "",
    var assetid: String = "",
    var authlogin_token: String = "",
    var login_token: String = "",
    var p_settlement_assets: Double = 0.0,
    var person_account_uuid: String = "",
    var settlement_assets: Double = 0.0,
    var signedOrderId: String = "",
    var status: Int = 0,
    var total_assets: Double = 0.0,
    var user_uuid: String = "",
    var walletid: String = "",
)
