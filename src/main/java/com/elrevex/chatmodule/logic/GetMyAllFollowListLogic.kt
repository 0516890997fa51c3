/*
 * Sends a caller-built body string to the my-follow list path on the configured host and marks the
 * answer as the result. Text starting with "ERROR" gets code 5 with that prefix removed; anything
 * else gets code 4 as it is.
 */
package com.elrevex.chatmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("动态-我的关注")
class GetMyAllFollowListLogic : BaseNetworkLogic() {
    /**
     * Stays empty until setParams runs, so a request made first sends an empty body.
     */
    private var requestBody: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/user/follow/my/list"
    }

    override fun requestType(): Int {
        return 4
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The second element is always a fresh empty map.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, mutableMapOf())

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
