/*
 * Cancels the recommender role at /v1/specialRec/recommend/cancel; if setParams has not run,
 * networkParams yields an empty map, and onSuccess maps the reply to code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 我的-pass发行-取消成为推荐官
 */
@Logic("我的-pass发行-取消成为推荐官")
class CancelRecommendTopLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/specialRec/recommend/cancel"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, a reply of just "ERROR" gives code 5 with an empty message.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            // On success the reply text is kept as is, without parsing.
            markResult(4, obj)
        }
    }
}
