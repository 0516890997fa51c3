/*
 * Holds one recommendation income record that ties a user to a collection item and an order.
 */
package com.elrevex.minemodule.entity

/**
 * All fields default to null, and create_time alone is a Long rather than a String.
 */
data class ItemRecommendIncome(

    //用户ID
    var idnumber: String? = null,
    var user_uuid: String? = null,
    //昵称
    var customer_name: String? = null,
    //藏品ID
    var specialId: String? = null,
    //藏品名称
    var specialName: String? = null,
    //藏品图片
    var specialImg: String? = null,
    //藏品总量
    var specialProfileStr: String? = null,
    //余额
    var operate_copyright_usable: String? = null,
    //订单编号
    var orderNumber: String? = null,
    //创建时间
    var create_time: Long? = null
)
