/*
 * Request logic run by key from TabHomeAuctionViewModel.loadAuctionDetail with salemart_id and
 * type. The stored params, or an empty map, go to the new-auction-list path.
 */
package com.elrevex.auctionmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 首页TAB-拍卖场-获取拍卖列表. Params access_userid, access_token, salemart_id, type (empty: all); success data is the auction hall's ambers (a list of ItemNewAuctionInfo).
 */
@Logic("首页TAB-拍卖场-获取拍卖列表")
class GetNewAuctionListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_NEW_AUCTION_LIST

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    /**
     * replaceFirst removes only the first ERROR, so ERRORERRORx is marked 5 with ERRORx. Null or
     * other bodies are marked 4 as they are.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
