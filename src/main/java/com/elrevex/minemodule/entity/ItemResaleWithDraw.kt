package com.elrevex.minemodule.entity

/**
 * 可转卖订单对应的提现记录
 */
data class ItemResaleWithDraw(
        /**
         * 订单信息
         * buy_order
         * operate_copyright_usable 是否可以继续转卖    0否 1是
         * create_time 时间戳 单位秒
         */
        var buy_order:String?=null,
        var operate_copyright_usable:String?=null,
        var create_time:Long?=null
)
