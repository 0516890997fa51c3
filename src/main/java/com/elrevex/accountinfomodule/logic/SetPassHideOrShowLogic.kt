/*
 * Sends the caller's parameter map to a fixed path on the shared host with request type 1. The
 * reply goes to markResult with 5 for "ERROR"-prefixed text and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-PASS显示管理-设置PASS显示&隐藏")
class SetPassHideOrShowLogic : BaseNetworkLogic() {


    override fun host(): String = Constants.SERVER_DEBUG_URL

    private var params: Map<Any, Any>? = null

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun path(): String = "/user/setHideReceived"

    override fun requestType(): Int {
        return 1
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the first "ERROR" is removed, so "ERRORbad" yields "bad".
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
