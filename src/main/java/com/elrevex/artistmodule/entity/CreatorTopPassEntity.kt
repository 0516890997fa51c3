/*
 * Holds the data for one creator top-pass item: price, sale timing and limits, crowd-funding
 * progress, owner details and display flags. It has no logic, so any code that reads it must
 * handle fields that were never set.
 */
package com.elrevex.artistmodule.entity

/**
 * Every property is a nullable var that defaults to null, except priceShowFlag, which defaults to
 * false, so an instance can be built with no arguments and filled in later. Some counts and prices
 * are typed as String, while ownCount, takes_timestamp and the tagList elements are typed as Any,
 * so readers must convert or check them before use.
 */
data class CreatorTopPassEntity(
    var amberCount: Int? = null,
    var buy_copywriting: String? = null,
    var color: String? = null,
    var coverUrl: String? = null,
    var current_timestamp: Long? = null,
    var expectedIncome: String? = null,
    var initPrice: String? = null,
    var limit_close_timestamp: Long? = null,
    var limit_time_hour: String? = null,
    var limit_time_min: String? = null,
    var loopNumber: String? = null,
    var nextPrice: String? = null,
    var onSaleFlag: Boolean? = null,
    var ownCount: Any? = null,
    var profileStr: String? = null,
    var rank_status: Int? = null,
    var remaind_timestamp: Long? = null,
    var remaining_count: String? = null,
    var salesMethod: String? = null,
    var sellLimit: Int? = null,
    var selled__quantity: String? = null,
    var share_user_income: String? = null,
    var specialId: String? = null,
    var specialName: String? = null,
    var start_timestamp: Long? = null,
    var status: String? = null,
    var syncCurrentPrice: String? = null,
    var syncSubNumber: Int? = null,
    var tagList: List<Any>? = null,
    var takes_timestamp: Any? = null,
    var userInfo: TopPassUserInfo? = null,
    var recommendFlag: String? = null,
    var beginStatus: String? = null,
    var sellStartTime:Long? = null,
    var priceShowFlag: Boolean? = false,
    //云币卡封面
    var albumCover: String? = null,
    //通证是否参与众筹
    var crowdFundingFlag: Boolean? = null,
    //众筹状态
    var crowdFundingStatus: String? = null,
    //众筹结束时间戳
    var crowdFundingEndTimeStamp: Long? = null,
    //众筹参与人数
    var crowdFundingUserCount: Int? = null,
    //云币卡众筹目标
    var crowdFundingTotalCount: Int? = null,
    //系统时间
    var systemTimeStamp: Long? = null,
    //云币卡众筹结束后实际发售数量
    var crowdFundingRealTotalCount: String? = null,
)
