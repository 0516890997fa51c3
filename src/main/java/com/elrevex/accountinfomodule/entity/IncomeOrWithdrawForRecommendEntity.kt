package com.elrevex.accountinfomodule.entity

import java.util.ArrayList

/**
 * 推荐官收益以及提现实体
 */
data class IncomeOrWithdrawForRecommendEntity(var totalPage: Int? = null,
                                              var data: ArrayList<ItemIncomeOrWithdrawForRecommendInfo>? = null)
