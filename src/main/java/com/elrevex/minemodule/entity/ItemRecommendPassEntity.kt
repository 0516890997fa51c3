/*
 * Holds one recommended pass item as a mutable data class; every constructor parameter has a
 * default, so an empty instance can be built and filled in later.
 */
package com.elrevex.minemodule.entity

/**
 * Price, percent and count values are nullable strings, not numbers; isRecommendHistory is the
 * only non-null field, defaulting to false.
 */
data class ItemRecommendPassEntity(
    var composePic1: String? = null,
    var extId: String? = null,
    var profileStr: String? = null,
    var recommendPercent: String? = null,
    var recommendUnitPrice: String? = null,
    var sellStatus: String? = null,
    var shareVisitCount: String? = null,
    var specialId: String? = null,
    var specialImg: String? = null,
    var specialIncome: String? = null,
    var specialIncomeNumber: String? = null,
    var specialName: String? = null,
    var successTimes: String? = null,
    var userId: String? = null,
    var userInfo: RecommendUserInfo? = null,
    var isRecommendHistory : Boolean = false,
    var specialPrice: String? = null,
    var packageOnLineCount: String? = null
)
