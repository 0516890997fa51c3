/*
 * Sends the map from setParams to the group muted path with request type 1, unlike the type 0
 * map-based requests beside it. The reply goes to markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-群管理-全员禁止&允许发帖和评论")
class GroupAllowedCommentLogic : BaseNetworkLogic() {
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
        // replaceFirst removes only the leading ERROR, so a reply of "ERRORERROR" is marked 5 with
        // "ERROR" still in the text.
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/group/muted"
    }

    override fun requestType(): Int {
        return 1
    }
}
