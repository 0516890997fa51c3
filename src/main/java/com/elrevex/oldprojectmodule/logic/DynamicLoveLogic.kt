/*
 * Sends a key-value parameter map to the toggleLike path on the main host, with requestType 0. The
 * map given to setParams is kept as the same object, and networkParams hands it out.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者主页-动态-点赞&取消点赞")
class DynamicLoveLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/userActivity/toggleLike"
    }

    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        // Before setParams runs, a fresh empty map is returned, so the request goes out with no
        // parameters.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
