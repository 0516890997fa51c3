/*
 * Requests the coin user-account path with request type 0. The map from setParams is sent as the
 * request parameters, and the reply is reported through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的 - 订阅+作品数+pass卡+金币")
class GetUserAccountLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        // Until setParams is called, params is null, so the request carries a new empty map
        // instead of failing.
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/coin/user/getUserAccount"
    }

    override fun requestType(): Int {
        return 0
    }
}
