/*
 * Holds one user's account balances by category, covering usable, accumulated, frozen and deposit
 * figures. Each amount is a nullable string, so any conversion to numbers happens wherever the
 * values are read.
 */
package com.elrevex.resourcelib.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and filled in field
 * by field through its var setters.
 */
data class TotalAccountAmountInfo(
    var user_uuid: String? = null,
    var frozen_amount: String? = null,//冻结订单金额
    var operate_usable: String? = null,//运营可用金额
    var operate_usable_accumulate: String? = null, //运营累计获取金额
    var copyright_usable: String? = null,//版权可用金额
    var deposit_credit_limit: String? = null,//保证金额度
    var viewing_usable: String? = null,//库存盘点可用金额
    var viewing_usable_accumulate: String? = null,//库存盘点累计获取金额
    var deposit_usable: String? = null,//保证金可用余额
    var tuijianguan_usable: String? = null,//推荐官可用金额
    var tuijianguan_usable_accumulate: String? = null,//推荐官累计获取金额
    var frozen_tuijianguan_usable: String? = null,//冻结中的推荐官金额
    var frozen_viewing_usable: String? = null,//冻结中的清点金额
    var resale_usable: String? = null,//转卖可用金额
    var resale_usable_accumulate: String? = null//转卖累计获取金额
)
