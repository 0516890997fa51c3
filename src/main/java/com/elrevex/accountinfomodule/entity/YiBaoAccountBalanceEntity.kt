/*
 * Holds a total account balance and bank card number as nullable strings, both null by default.
 */
package com.elrevex.accountinfomodule.entity

data class YiBaoAccountBalanceEntity(
    var totalAccountBalance: String? = null,
    var bankCardNo: String? = null
)
