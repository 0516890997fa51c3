package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 推荐PASS-市场-市场所有在售的频道. Query params pageNum, pageSize, sortType (time, income or percent); success data is a page of the passes on sale that may be recommended (ItemRecommendAllPassEntity).
 */
@Logic("推荐PASS-市场-市场所有在售的频道")
class GetMarketRecommendPassLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.SALE_FOR_MARKET_RECOMMEND_PASS
    }

    override fun requestType(): Int {
        return 0
    }
}
