/*
 * Plain data for one order row; every field, amounts included, is a string.
 */
package com.elrevex.minemodule.entity

data class ItemCopyrightTradePage(
    var amber_title: String = "",
    var createtime: String = "",
    var order_amount: String = "",
    var orders_number: String = ""
)
