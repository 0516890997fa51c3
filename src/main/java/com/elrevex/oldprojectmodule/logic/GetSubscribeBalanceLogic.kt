/*
 * Queries the subscription account balance at /buy/viewing/getViewingCopyrightInfo on
 * Constants.SERVER_DEBUG_COMMUNITY_URL. It splits the reply into code 5 with a reason or code 4
 * with the raw text.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取订阅账户余额
 */
@Logic("订阅账户-查询订阅账户余额")
class GetSubscribeBalanceLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/buy/viewing/getViewingCopyrightInfo"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // If setParams was never called, the request carries an empty map.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // For example, "ERRORlocked" gives code 5 with "locked".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // This branch also covers a null reply, which is marked as code 4 with null.
            markResult(4, obj)
        }
    }
}
