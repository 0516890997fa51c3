/*
 * Groups the three optional withdrawal account records, and any of them may be null.
 */
package com.elrevex.oldprojectmodule.entity

data class WithdrawInfoEntity(
    val alipay: Alipay?,
    val bank: Bank?,
    val wxpay: Wxpay?
)
