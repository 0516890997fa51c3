/*
 * Sends a request to the /v3/special/pc/state/pc/sellDetail path on Constants.SERVER_DEBUG_URL.
 * The parameters come from setParams. The text reply becomes a result: code 5 with a reason, or
 * code 4 with the reply as received.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取PASS详情的-主页统计信息
 */
@Logic("PASS详情-获取主页统计信息")
class GetPassDetailStatisticLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/v3/special/pc/state/pc/sellDetail"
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
        // If setParams was never called, an empty map is sent instead of failing.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the leading "ERROR" is removed. For example, "ERRORbad id" yields code 5 with
            // "bad id".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // A null reply fails the startsWith check, so it ends up here as code 4 carrying null.
            markResult(4, obj)
        }
    }
}
