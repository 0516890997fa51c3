/*
 * Sends the setParams map as request params to /v1/special/state/changeRecommenderIncome with
 * request type 0, and forwards the server reply via markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

//调整 Pass 推荐人收入比例
@Logic("PASS-销售过程中-推荐提成修改")
class PassChangeRecommendIncomeLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/special/state/changeRecommenderIncome"

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // Returns the stored map reference as is; before setParams an empty HashMap is used.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
