/*
 * Carries one special's income figures as nullable strings, so amounts and counts stay text.
 * isExitRecommendChannel defaults to false when not set.
 */
package com.elrevex.oldprojectmodule.entity

data class CreatorAccountIncomeEntity(
        var specialId: String? = null,
        var specialImg: String? = null,
        var specialIncome: String? = null,
        var specialName: String? = null,
        var specialYesterDayIncome: String? = null,
        var successTimes: String? = null,
        var isExitRecommendChannel : Boolean = false
)
