/*
 * Requests the list of creators the member subscribes to from the path /v1/member/mySubMember on
 * the host in Constants.SERVER_DEBUG_URL. A caller gives it a parameter map through setParams
 * before the request. networkParams sends that map, and onSuccess turns the reply body into a
 * result code.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者主页-顶部-我订阅的创作者列表")
class GetMySubscribeCreatorListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/member/mySubMember"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // When setParams was never called, the request goes out with an empty map rather than
        // failing.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A body that starts with the ERROR marker is reported with code 5, with the marker
        // stripped once, so "ERRORexpired" becomes "expired". Any other body, null included,
        // passes unchanged with code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
