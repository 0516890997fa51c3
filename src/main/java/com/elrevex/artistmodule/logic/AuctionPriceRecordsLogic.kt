/*
 * Loads one page of bid records for an amber in an auction: the paging values travel in the map
 * given to setParams, and the reply is marked 5 or 4 by its ERROR prefix.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-查询出价记录列表接口信息. Params amber_id, auction_id, currPage, pageSize, user_uuid; success data is a PageEntity (the bids, with the top one).
 */
@Logic("艺术家-查询出价记录列表接口信息")
class AuctionPriceRecordsLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_AUCTION_LEADS_LIST_URL

    /**
     * The page to load is part of this map, so moving to another page means passing a new map
     * here.
     */
    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Only the prefix is cut: "ERRORERROR" leaves "ERROR".
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
