/*
 * Holds access credentials, payment source, mobile, target system and order number, all nullable.
 */
package com.elrevex.artistmodule.entity

data class AppCreateOrder(
        val access_userid: String?,
        val access_token: String?,
        val id: String?,
        val source: String?,//支付来源
        val mobile: String?,
        val targetSys: String?,
        val orderNumber: String?
)
