/*
 * Pairs a list of ItemIncomeOrWithdrawInfo entries with totalPage, and both default to null.
 */
package com.elrevex.accountinfomodule.entity

import java.util.ArrayList

data class IncomeOrWithdrawDetailEntity(var totalPage: Int? = null,
                                        var data: ArrayList<ItemIncomeOrWithdrawInfo>? = null)
