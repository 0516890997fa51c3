/*
 * Groups three reassignable string parameters; each one defaults when omitted.
 */
package com.elrevex.minemodule.entity

data class BindCardParams(
    var serial_number:String="",
    var sms_verificationcode:String="",
    var wallet_id:String="",
)
