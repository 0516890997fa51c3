/*
 * Mutable purchase history record in which every field is nullable and defaults to null;
 * create_time is a Long, while counts, prices and percentages stay strings.
 */
package com.elrevex.minemodule.entity

data class ItemBuyHistoryEntity(
        var buyCount: String? = null,
        var buyPrice: String? = null,
        var create_time: Long? = null,
        var customer_name: String? = null,
        var idnumber: String? = null,
        var share_percent: String? = null,
        var user_uuid: String? = null,
        var artistIncome: String? = null,
        var orderNumber:String? = null  //订单编号
)
