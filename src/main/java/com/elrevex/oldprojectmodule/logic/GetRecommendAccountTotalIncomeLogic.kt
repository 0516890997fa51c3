/*
 * Requests the recommender income and withdrawal detail from /buy/viewing/special/recommender on
 * Constants.SERVER_DEBUG_COMMUNITY_URL. The reply is then split into a code 5 reason or a code 4
 * payload.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取推荐明细接口
 */
@Logic("我的-账户-推荐账户专辑提现/收益明细")
class GetRecommendAccountTotalIncomeLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/buy/viewing/special/recommender"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        // Keeps the map as given. The map is read later, when networkParams builds the request.
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // Sends an empty map when no parameters were set.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the leading prefix is cut. For example, "ERRORempty" gives the reason "empty".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // A null reply is not treated as an error; it is marked as code 4 with null.
            markResult(4, obj)
        }
    }
}
