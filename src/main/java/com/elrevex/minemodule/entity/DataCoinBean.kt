/*
 * Pairs a list of T with nullable string amounts and rate.
 */
package com.elrevex.minemodule.entity

data class DataCoinBean<T>(
    val list: List<T>,
    val coin: String?,
    val money: String?,
    val income: String?,
    val amount:String?,
    val exchange_rate: String?
)
