/*
 * Fetches share text from /v1/special/app/shareText on Constants.SERVER_DEBUG_URL. The reply is
 * mapped to code 5 when it starts with ERROR and to code 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取分享文案
 */
@Logic("分享-编辑文案-获取分享文案-GET")
class GetShareTitleLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/v1/special/app/shareText"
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
        // Without a prior setParams call, the request goes out with an empty map.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the first "ERROR", which is the prefix, is removed. For example, "ERRORnone"
            // gives "none".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // Both a null reply and a normal reply arrive here as code 4.
            markResult(4, obj)
        }
    }
}
