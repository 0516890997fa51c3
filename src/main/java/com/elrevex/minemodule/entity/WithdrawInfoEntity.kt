/*
 * Bundles optional Alipay, Bank and Wxpay records, any of which may be null.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.Alipay

data class WithdrawInfoEntity(
    val alipay: Alipay?,
    val bank: Bank?,
    val wxpay: Wxpay?
)
