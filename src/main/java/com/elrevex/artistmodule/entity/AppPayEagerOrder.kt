/*
 * Holds payment fields plus delivery name, phone and address, all nullable; only openId has a
 * default, an empty string, so callers may omit it.
 */
package com.elrevex.artistmodule.entity

data class AppPayEagerOrder(
        val specialId: String?,
        val payOS: String?,//支付方式
        val openId: String? = "",
        val eagerPrice: String?,
        val buyOrder: String?,
        val platForm: String?,
        val receivingAddress: String?,//地址
        val receivingPhone: String?,//电话
        val receivingName: String?,//收货姓名
        val userUuid: String?,
        val targetSys: String?,//目标系统
        val receiveFlag: Boolean?
)
