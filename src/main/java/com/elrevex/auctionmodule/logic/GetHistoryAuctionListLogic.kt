/*
 * Fetches one page of past auctions for HistoryAuctionViewModel.loadHistory, which puts pageNum
 * and pageSize into the params map as integers next to the user ID and token.
 */
package com.elrevex.auctionmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 首页-拍卖场-获取往期拍卖历史. Query params access_userid, access_token, pageNum, pageSize; success data is one page (HistoryAuctionInfo).
 */
@Logic("首页-拍卖场-获取往期拍卖历史")
class GetHistoryAuctionListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to an empty map when setParams was never called, so the parameters are empty
     * rather than null.
     */
    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    /**
     * Only a leading ERROR takes the 5 path with the rest of the text. A body with ERROR further
     * in stays on the 4 path whole.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_HISTORY_AUCTION_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
