/*
 * Sends the map from setParams to the BBS toggleLike path with request type 0. The reply is
 * reported through markResult: 5 for text prefixed with ERROR, 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-点赞帖子")
class LoveBBSMsgLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        // For "ERRORfail" the marked text is "fail". startsWith is case-sensitive here, so a reply
        // beginning "error" is marked 4.
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/v1/bbs//toggleLike"
    }

    override fun requestType(): Int {
        return 0
    }
}
