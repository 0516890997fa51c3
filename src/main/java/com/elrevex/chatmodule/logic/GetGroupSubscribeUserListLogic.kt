/*
 * Requests the member list for a channel from im/sub/members and hands the server reply back
 * through markResult unparsed.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("频道 - 订阅 - 根据频道ID获取频道下的订阅用户")
class GetGroupSubscribeUserListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "im/sub/members"
    }

    /**
     * Returns 1, where every other request class in this package returns 0.
     */
    override fun requestType(): Int {
        return 1
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * Only a reply beginning with ERROR counts as a failure and is reported as code 5 without that
     * prefix. Anything else, null included, goes out as code 4.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else{
            markResult(4, obj)
        }
    }
}
