/*
 * Loads red-packet income and withdrawal records from /coin/mergeAcctList, passing the map given
 * to setParams (or an empty map) as parameters and handing the reply to markResult, which gets 5
 * for ERROR-prefixed bodies and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 功能描述: 红包收益-收益记录&提现记录
 */
@Logic(value = "我的账户-红包收益-收益记录&提现记录")
class RedPacketIncomeAndWithdrawLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        // The reply string is passed on as-is; no parsing happens here.
        markResult(4, obj)
    }

    override fun path(): String = "/coin/mergeAcctList"

    override fun requestType(): Int = 0

}
