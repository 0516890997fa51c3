package com.elrevex.minemodule.entity

/**
 * 个人中心订单中的商品
 * */
data class ItemOrderProduct(
    var amount: Double = 0.0,
    var createTime:String = "",
    var id: String = "",
    var orderId: String = "",
    var productId: String = "",
    var updateTime: String = "",
    var userId:String = ""
)
