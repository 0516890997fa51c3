/*
 * Wraps one page of red-packet records together with the total page count.
 */
package com.elrevex.accountinfomodule.entity

import java.util.ArrayList

/**
 * Both fields default to null, not to zero or an empty list.
 */
data class RedPacketIncomeWithdrawEntity(var totalPage : Int? = null,
                                    var data : ArrayList<ItemRedPacketIncomeWithdrawInfo>? = null){
}
