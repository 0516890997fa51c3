/*
 * Holds an open-status code, plus price, sell count and income kept as nullable strings.
 */
package com.elrevex.minemodule.entity

data class YearInfo(val open_status: Int?,
                    val price:String?,
                    val sell_times: String?,
                    val income:String?)
