/*
 * Supplies BaseNetworkLogic with the host, path, request type and parameters of one call, and in
 * onSuccess reports the response through markResult, with the code chosen by whether the text
 * starts with ERROR.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM - 获取订阅自动回复通知/新作品通知")
class GetIMAutoReplyLogic : BaseNetworkLogic() {
    /**
     * Starts as an empty map, so networkParams never returns null even if setParams is skipped.
     */
    private var params: MutableMap<Any, Any> = LinkedHashMap()
    override fun setParams(params: MutableMap<Any, Any>) {
        // Keeps the caller's own map, so later changes the caller makes to it show up in
        // networkParams.
        this.params = params
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/special/msg"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): MutableMap<Any, Any> {
        return params
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the leading "ERROR" is cut, so "ERRORERROR" becomes "ERROR" under code 5.
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
