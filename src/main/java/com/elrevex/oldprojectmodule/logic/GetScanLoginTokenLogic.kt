/*
 * Posts the scan-login exchange request to /user/loginExchange on Constants.SERVER_DEBUG_URL. It
 * reports the reply as code 5 with a reason when it carries the ERROR prefix, and as code 4
 * otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("工作台-网页扫码登录")
class GetScanLoginTokenLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/user/loginExchange"
    }

    override fun requestType(): Int {
        // Returns 1, unlike the 0 that the other request classes in this package use.
        return 1
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // Falls back to an empty map if setParams was skipped.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            val realReason = obj.replaceFirst("ERROR", "")
            // For example, "ERRORexpired" becomes code 5 with "expired".
            markResult(5, realReason)
        } else {
            markResult(4, obj)
        }
    }
}
