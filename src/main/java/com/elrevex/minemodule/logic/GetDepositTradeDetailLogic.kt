/*
 * Provides BaseNetworkLogic with the host, path, request type 0 and the caller's paging map for
 * one labelled detail request. It sorts the reply by its "ERROR" prefix into result 5 with the
 * prefix cut off, or result 4 with the text as received.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 保证金账户-获取保证金交易明细. Query params user_uuid, page (from 0), size; success data is {order: a page of [ItemDepositTradeDetail] with totalPages}.
 */
@Logic("保证金账户-获取保证金交易明细")
class GetDepositTradeDetailLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        // A later call replaces the map; entries are not merged.
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORbad page" gives markResult(5, "bad page"); any other text, including
        // null, goes to 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_DEPOSIT_TRADE_DETAIL
    }

    override fun requestType(): Int {
        return 0
    }
}
