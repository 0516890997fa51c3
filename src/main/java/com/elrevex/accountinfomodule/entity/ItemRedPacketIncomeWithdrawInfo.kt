package com.elrevex.accountinfomodule.entity

/**
 *
 * 红包收益/提现明细列表用的实体
 * */
data class ItemRedPacketIncomeWithdrawInfo(
    var title: String? = null,
    var type: String? = null,
    var operateType: String? = null,
    var amountStr: String? = null,
    var createTime: String? = null
)
