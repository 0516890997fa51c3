/*
 * Holds one settlement record as nullable String fields covering amounts, fees and status.
 */
package com.elrevex.accountinfomodule.entity

/**
 * Amounts stay as text, and nothing here parses them as numbers.
 */
data class ItemYiBaoSettlementInfo(var createTime: String? = null, var settleAmount: String? = null,
                              var realFee:String?=null, var realAmount:String?=null,
                              var status:String?=null, var statusDesc:String?=null,
                              var summaryNo:String?=null)
