/*
 * Sends a remove-follow request to /v1/user/follow/remove on the Constants.SERVER_DEBUG_URL host,
 * using request type 7. Parameters are kept from setParams until networkParams is read. The reply
 * is split into an error or a plain result through markResult.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("艺术家 - 移除关注个人主页")
class RemoveFollowLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/user/follow/remove"
    }

    override fun requestType(): Int {
        return 7
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // If setParams was not called first, this returns a fresh empty map, so the call is sent
        // without parameters.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A reply prefixed with ERROR is marked 5 with the prefix cut, as in "ERRORno such follow"
        // becoming "no such follow". A null or normal reply is marked 4 as it stands.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
