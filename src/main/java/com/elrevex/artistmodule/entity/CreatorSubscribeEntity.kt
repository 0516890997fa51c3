package com.elrevex.artistmodule.entity

/**
 * 订阅付费信息
 */
data class CreatorSubscribeEntity(

    var monthInfo: ItemTypePriceInfo? = null,//月付费
    var quarterInfo: ItemTypePriceInfo? = null,//季度付费
    var yearInfo: ItemTypePriceInfo? = null,//年付费

    var business_status: String? = null,
    var accumulate_sub_times: String? = null,//累计订阅次数
    var subStatus: String? = null,//订阅状态
    var repeat_buy_status: String? = null,//续费状态
    var expire_time: String? = null,//到期时间
    var accumulateDays: String? = null,//累计天数
    var status: String? = null,
    var artistOpenStatus: String? = null,//艺人付费状态
)
