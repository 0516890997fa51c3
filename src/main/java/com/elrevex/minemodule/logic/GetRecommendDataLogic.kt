/*
 * Describes one labelled recommendation-data request to BaseNetworkLogic on the main host with
 * request type 0. The map from setParams is sent as given, and the reply is sorted by an "ERROR"
 * prefix into result 5 with the prefix removed, or result 4 unchanged.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据. Query params specialId (optional, all channels without it); success data is the recommender's figures (RecommendPassCalcEntity).
 */
@Logic("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据")
class GetRecommendDataLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // With no map set, the empty HashMap also leaves out specialId.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORno data" becomes markResult(5, "no data").
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.PASS_RECOMMEND_DATA_QUERY_INFO
    }

    override fun requestType(): Int {
        return 0
    }
}
