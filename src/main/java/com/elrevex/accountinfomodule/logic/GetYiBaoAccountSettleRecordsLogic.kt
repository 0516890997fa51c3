/*
 * Queries settlement records at /v1/yeeRegist/settleRecordsQuery, returning the setParams map (or
 * an empty map) from networkParams and reporting the reply via markResult, where an ERROR-prefixed
 * body counts as failure and is marked 5.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:易宝账户-结算记录
 */

@Logic(value = "易宝账户-结算记录")
class GetYiBaoAccountSettleRecordsLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun requestType(): Int = 0

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            // replaceFirst removes only the leading prefix, so "ERRORERROR" becomes "ERROR".
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/v1/yeeRegist/settleRecordsQuery"

}
