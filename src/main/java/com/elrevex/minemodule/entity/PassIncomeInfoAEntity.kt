/*
 * Holds one record of self-purchase and recommender-purchase counts, amounts and percentages for
 * one specialId and specialName.
 */
package com.elrevex.minemodule.entity

/**
 * Every field is a nullable String defaulting to null, so numbers stay unparsed and any field may
 * be absent.
 */
data class PassIncomeInfoAEntity (

    var createTime: String?=null,
    var id: String?=null,
    var recommenderBuyAmount: String?=null,
    var recommenderBuyCount: String?=null,
    var recommenderBuyPercent: String?=null,
    var selfBuyAmount: String?=null,
    var selfBuyCount: String?=null,
    var selfBuyPercent: String?=null,
    var specialId: String?=null,
    var specialName: String?=null,
    var updateTime: String?=null

)
