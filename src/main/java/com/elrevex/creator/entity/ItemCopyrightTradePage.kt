/*
 * Holds four string fields; the amount and the count stay as unparsed text.
 */
package com.elrevex.creator.entity

data class ItemCopyrightTradePage(
    var amber_title: String = "",
    var createtime: String = "",
    var order_amount: String = "",
    var orders_number: String = ""
)
