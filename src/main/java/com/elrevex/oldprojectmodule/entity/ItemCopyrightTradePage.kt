package com.elrevex.oldprojectmodule.entity

/**
 * 单笔交易历史页面
 */
data class ItemCopyrightTradePage(

    var amber_title: String="",
    var createtime: String="",
    var order_amount: String="",
    var orders_number: String=""
)
