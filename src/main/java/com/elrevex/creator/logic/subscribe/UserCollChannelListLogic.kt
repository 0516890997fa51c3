/*
 * Loads one page of subscribed or saved channels; the type entry picks which list comes back.
 * setParams stores the map and networkParams sends it, and onSuccess marks the reply 5 on an
 * "ERROR" prefix or 4 otherwise.
 */
package com.elrevex.creator.logic.subscribe

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 订阅-订阅或收藏频道列表. Query params access_userid, access_token, pageNum, pageSize, type ("0" subscribed, "1" saved); success data is a page {data: [ChannelListEntity], totalPage}.
 */
@Logic("订阅-订阅或收藏频道列表")
class UserCollChannelListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Falls back to an empty map, which sends neither a type nor a page.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORno data" gives 5 with "no data"; null and other replies give 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_USER_COLL_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
