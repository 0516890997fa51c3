/*
 * Fetches one page of the user's subscriptions; pageNum and pageSize arrive in the caller's map
 * and are forwarded untouched as the query, with no defaults added here.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-我的订阅列表. Query params pageNum, pageSize; success data is a page {data: [ChannelListEntityForData]} of the creators the user subscribes to.
 */
@Logic("我的-我的订阅列表")
class MineSubscribeListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Without setParams the query is empty, so no page values go out at all.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // A reply "ERRORnot logged in" is marked 5 as "not logged in"; other replies go out
            // under 4.
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.MINE_SUBSCRIBE_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
