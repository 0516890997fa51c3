/*
 * Plain data for one order and its product list; amounts and times are held as strings, not
 * numbers.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

/**
 * digitalCard defaults to null, so readers must handle orders without one.
 */
data class ItemCustomOrderInfo(
    var createTimeStr: String = "",
    var digitalCard: DigitalCard? = null,
    var id: String = "",
    var orderNo: String = "",
    var products: ArrayList<ItemOrderProduct> = arrayListOf(),
    var source: String = "",
    var title: String = "",
    var totalAmount: String = "",
    var userId: String = "",
    var typeStr: String = ""
)
