/*
 * Submits a recommendation message for a pass: specialId and content from the caller's map go out
 * as the query, and only a reply starting with "ERROR" is treated as a failure.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 推荐PASS-成为推荐官-填写推荐寄语并立即推荐. Query params specialId, content (the recommendation's message); makes the user the pass's recommender.
 */
@Logic("推荐PASS-成为推荐官-填写推荐寄语并立即推荐")
class RecommendPassWithTextLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // An unset map sends an empty query, with neither specialId nor content.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.RECOMMEND_PASS_INPUT_RECOMMEND_TEXT
    }

    override fun requestType(): Int {
        // Query-style request type, shared with the other map-based logics here.
        return 0
    }
}
