/*
 * Holds one music income record; every field, the amount and time included, is a nullable string.
 */
package com.elrevex.oldprojectmodule.entity

data class ItemMusicIncomeInfo(
    var amount: String? = null, //金额
    var bizName: String? = null, //声音名称
    var bizType: String? = null, //类型
    var createTime: String? = null, //创建时间
    var orderNumber: String? = null, //订单编号
)
