/*
 * Queries the buy/viewing/special/bill path on the community host using the parameter map kept
 * from setParams. requestType is 0, as in the other map-based logics here, and the reply is split
 * into code 5 or 4 by its ERROR prefix.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户-创作者账户专辑提现/收益明细")
class GetAccountTotalIncomeLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "/buy/viewing/special/bill"
    }


    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            // A reply of just ERROR yields code 5 with an empty message.
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
