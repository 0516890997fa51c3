/*
 * Loads the creator resale income list from /v1/special/app/getArtistDealIncomeList on
 * Constants.SERVER_DEBUG_URL. An ERROR-prefixed reply is reported as code 5 with the rest of the
 * text; any other reply is reported as code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取创作者转售收益列表
 */
@Logic("账户-创作者转售收益列表")
class GetSpreadDealAccountInfoLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/v1/special/app/getArtistDealIncomeList"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // The request sends an empty map when no parameters were given.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Strips only the prefix. For example, "ERRORno data" becomes "no data".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // A null reply is passed through as code 4 rather than as an error.
            markResult(4, obj)
        }
    }
}
