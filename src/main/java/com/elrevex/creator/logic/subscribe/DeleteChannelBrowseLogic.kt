/*
 * Deletes one channel browse record. setParams keeps the caller's map, networkParams returns it
 * for the query, and onSuccess splits the reply into result 5 after removing a leading "ERROR", or
 * result 4.
 */
package com.elrevex.creator.logic.subscribe

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者-频道-删除浏览记录. Query params access_userid, access_token, id (the browse record).
 */
@Logic("创作者-频道-删除浏览记录")
class DeleteChannelBrowseLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // An empty map if setParams was skipped, so no record id is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORgone" gives 5 with "gone"; anything else gives 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.CREATOR_CHANNEL_LOOK_HISTORY
    }

    override fun requestType(): Int {
        return 0
    }
}
