/*
 * Requests the v1 member homepage detail path with request type 0. The map from setParams is sent
 * as the parameters, and the reply is passed to markResult as 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-首页订阅信息")
class HomePageDetailLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        // When no map has been set, each call returns a fresh empty HashMap.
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
        return "/v1/member/homepage/detail"
    }

    override fun requestType(): Int {
        return 0
    }
}
