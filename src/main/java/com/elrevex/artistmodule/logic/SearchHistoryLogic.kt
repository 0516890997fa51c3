/*
 * Fetches the user's search history; no params are needed, yet any map given is still forwarded,
 * and the reply becomes code 5 or 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-用户搜索记录. No params; success data is the user's search texts, newest first.
 */
@Logic("艺术家-用户搜索记录")
class SearchHistoryLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.ARTIST_USER_SEARCH_RECORD

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to an empty map when setParams is never called.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // "ERRORexpired" becomes code 5 with "expired"; any other reply, null included, is code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
