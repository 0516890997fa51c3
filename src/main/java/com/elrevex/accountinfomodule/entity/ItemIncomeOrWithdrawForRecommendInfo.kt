package com.elrevex.accountinfomodule.entity

/**
 *
 * 推荐收益明细列表用的实体
 * */
data class ItemIncomeOrWithdrawForRecommendInfo(
    var buyerTime: String? = null,
    var amountStr: String? = null,
    var operateType: String? = null,
    var specialName: String? = null,
    var buyerId: String? = null,
    var buyerName: String? = null,
    var desc: String? = null
)
