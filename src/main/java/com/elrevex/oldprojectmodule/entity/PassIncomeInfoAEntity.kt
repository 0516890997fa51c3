/*
 * Holds income figures, with a count, amount and percent each for self-buy and recommender-buy,
 * tagged with an id and specialId.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Every field, the numeric ones included, is a nullable String defaulting to null, so values must
 * be parsed before any arithmetic.
 */
data class PassIncomeInfoAEntity(
        var createTime: String? = null,
        var id: String? = null,
        var recommenderBuyAmount: String? = null,
        var recommenderBuyCount: String? = null,
        var recommenderBuyPercent: String? = null,
        var selfBuyAmount: String? = null,
        var selfBuyCount: String? = null,
        var selfBuyPercent: String? = null,
        var specialId: String? = null,
        var specialName: String? = null,
        var updateTime: String? = null
)
