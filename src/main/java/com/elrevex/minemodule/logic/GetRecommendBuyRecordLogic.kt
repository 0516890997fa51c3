package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 推荐PASS-PASS-推荐购买记录. Query params pageNum, pageSize, specialId; success data is a page {data: [ItemPassRecommendData], totalPage} of the purchases made through the user's recommendation.
 */
@Logic("推荐PASS-PASS-推荐购买记录")
class GetRecommendBuyRecordLogic : BaseNetworkLogic() {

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
        return RequestUrls.RECOMMEND_PASS_BUY_HISTORY
    }

    override fun requestType(): Int {
        return 0
    }
}
