/*
 * Requests the getMyAmbers path with request type 0. The map from setParams is sent as the
 * parameters, and the reply is passed to markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-琥珀评论列表")
class MyAmberListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        // A reply of "ERRORempty" is marked 5 as "empty". An empty or null reply does not match
        // the prefix and is marked 4.
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "v1/special/getMyAmbers"
    }

    override fun requestType(): Int {
        return 0
    }
}
