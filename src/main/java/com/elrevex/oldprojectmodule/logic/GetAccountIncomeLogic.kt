/*
 * Queries the resaleInfo path on the community host with a parameter map set through setParams.
 * networkParams falls back to an empty map, and onSuccess maps an ERROR-prefixed reply to code 5
 * and any other reply to code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户-转售提成收益明细")
class GetAccountIncomeLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "/market/resaleInfo"
    }

    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    /**
     * Returns the very map passed to setParams, not a copy.
     */
    override fun networkParams(): Map<Any, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
