/*
 * Sets up one labelled list request for BaseNetworkLogic using the main host, request type 0 and
 * the caller's map. It forwards the body as result 4, unless it starts with "ERROR", in which case
 * it is sent as result 5 with that prefix removed.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-内容精选集. Query params access_userid, access_token; success data is the user's picked ambers (a BestAlbumEntity list, in their order).
 */
@Logic("我的-内容精选集")
class GetMineBestAlbumLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // The fallback is a new HashMap each time, so callers never share it.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORtoken" leads to markResult(5, "token").
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.MINE_BEST_ALBUM
    }

    override fun requestType(): Int {
        return 0
    }
}
