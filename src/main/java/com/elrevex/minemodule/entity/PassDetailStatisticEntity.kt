/*
 * Holds one pass-detail statistics record as a plain data holder with no logic of its own. Prices,
 * counts, times, status values and a nested PassDetailUserInfo sit in mutable properties, and
 * equals, hashCode, copy and toString are generated from all of them.
 */
package com.elrevex.minemodule.entity

/**
 * Every property has a default, so on the JVM the class also gets a no-argument constructor.
 * Counts and prices are nullable strings, so callers must parse them. currentTime, startTime and
 * endTime read 0 when unset, and a null nfcStatus means absent rather than false.
 */
data class PassDetailStatisticEntity (
        var costPrice: String? = null,
        var currentPrice: String? = null,
        var currentTime: Long = 0,
        var endTime: Long = 0,
        var hasCardUserCount: String? = null,
        var loopCount: String? = null,
        var loopSelledCount: String? = null,
        var nfcStatus:Boolean? = null,
        var packageOfflineRemainCount: String? = null,
        var packageOnlineRemainCount: String? = null,
        var percent: String? = null,
        var priceUpperLimit: String? = null,
        var remainedCount: String? = null,
        var remainedTime: String? = null,
        var salesMethod: String? = null,
        var sellStartTimeStamp: String? = null,
        var selledCount: String? = null,
        var specialId: String? = null,
        var specialImg: String? = null,
        var specialName: String? = null,
        var startTime: Long = 0,
        var status: String? = null,
        var totalCount: String? = null,
        var totalIncome: String? = null,
        var userHasLimit: String? = null,
        var userInfo: PassDetailUserInfo? = null,
        var cardWish: String? = null,

        var arAuditUrl: String? = null,
        var arAuditStatus: String? = null,
        var arVideoUrl: String? = null,
        var hasMaxPrice: String? = null,
        var nextPrice: String? = null,
        var salePageFlag: String? = null,
        var albumId: String? = null,
        var hidden: String? = null
)
