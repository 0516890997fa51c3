/*
 * Every text field, the income values included, is a nullable String defaulting to null; the
 * channel flag defaults to false.
 */
package com.elrevex.creator.entity

data class CreatorAccountIncomeEntity(
    var specialId: String?= null,
    var specialImg: String?= null,
    var specialIncome: String?= null,
    var specialName: String?= null,
    var specialYesterDayIncome: String?= null,
    var successTimes: String?= null,
    var isExitRecommendChannel:Boolean = false
)
