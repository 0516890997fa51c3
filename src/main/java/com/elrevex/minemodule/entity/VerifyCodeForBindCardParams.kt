/*
 * Holds card-binding verification fields as mutable strings that can be set one by one.
 */
package com.elrevex.minemodule.entity

/**
 * Every field has a default, so an instance can be built with no arguments and filled in later.
 */
data class VerifyCodeForBindCardParams(
    var account_number: String = "",
    var customer_name: String = "",
    var cvv2: String = "",
    var expired_date: String = "",
    var kjmobile: String = "",
    var user_uuid: String = "",
    var walletid: String = ""
)
