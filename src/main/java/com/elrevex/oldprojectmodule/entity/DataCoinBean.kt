package com.elrevex.oldprojectmodule.entity

/**
 * Only list is non-null; amounts and rate are strings, parsed before arithmetic.
 */
data class DataCoinBean<T>(
    val list: List<T>, //详情数据
    val coin: String?, //我的金币
    val money: String?, //我的余额
    val income: String?,//仓兑多少金币
    val amount: String?,//实际到账
    val exchange_rate: String?//兑率，1个金币=多少钱
)
