/*
 * Supplies BaseNetworkLogic with a community-host request for one labelled query, paged by
 * whatever the caller puts in the map. The raw reply string is passed on under result 4, or under
 * result 5 without its "ERROR" prefix.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 版权账户-获取版权账户交易明细. Query params user_uuid (and currPage, pageSize for pages); success data is the copyright trades {page: {list, lastPage …}}.
 */
@Logic("版权账户-获取版权账户交易明细")
class GetCopyrightTradeDetailLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        // This is the same host as GetCopyrightAccountInfoLogic, not the main SERVER_DEBUG_URL.
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // An empty HashMap stands in when nothing was set, so no page fields are sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A null reply skips this branch because of the null check.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_COPYRIGHT_ACCOUNT_TRADE_DETAIL
    }

    override fun requestType(): Int {
        return 0
    }
}
