/*
 * Removes a channel from the user's saved list. The caller's map, stored by setParams, is the only
 * input and goes out as query parameters; onSuccess then marks the reply 5 on an "ERROR" prefix or
 * 4 otherwise.
 */
package com.elrevex.creator.logic.subscribe

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 订阅-取消关注. Query params access_userid, access_token, specialId: the channel leaves the user's saved channels.
 */
@Logic("订阅-取消关注")
class CancelCollChannelLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // If setParams has not run, an empty map goes out, so the request carries no ids.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORnot followed" becomes 5 with "not followed"; null goes to 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_CREATOR_FOCUS
    }

    override fun requestType(): Int {
        return 0
    }
}
