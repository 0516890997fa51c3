/*
 * Fetches a comment list over the network. The router's params are sent as the request parameters
 * to a fixed host and path, and the server's text becomes the result.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-动态-获取评论列表")
class GetDynamicCommentLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null
    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: MutableMap<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        // If setParams has not run, an empty map is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A leading "ERROR" marks a failure message from the server
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the first ERROR is removed, so ERRORbad id becomes result 5 with the text bad
            // id, and a null body takes the result 4 branch.
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/abc/activity/commentlist"
    }


    override fun requestType(): Int {
        return 0
    }


}
