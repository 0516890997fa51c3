/*
 * Holds a creator's subscription offer: price info for month, quarter and year terms, plus
 * business, subscription, renewal and application status fields.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every field is nullable and defaults to null, so an instance can be built empty. Status codes
 * are strings, so compare with "1" rather than 1.
 */
data class CreatorSubscribeEntity(
    var monthInfo: ItemTypePriceInfo? = null,
    var quarterInfo: ItemTypePriceInfo? = null,
    var yearInfo: ItemTypePriceInfo? = null,
    var business_status: String? = null,//业务状态：1开启 2暂停
    var accumulate_sub_times: String? = null,//历史订阅总量
    var subStatus: String? = null,//是否订阅，0-未订阅，1-已订阅
    //个人在用户订阅后用户自行续订，若该值为1则代表为自动续费
    var repeat_buy_status: String? = null,
    //最长订阅时长
    var expire_time: String? = null,
    //累计订阅天数
    var accumulateDays: String? = null,
    var status: String? = null,
    // 申请开通 // 0普通用户，1开启申请，2申请条件审核中，3申请不通过，-1其他

    var artistOpenStatus: String? = null,

    )
