/*
 * Requests the account-amount path with request type 0. The map given to setParams is sent as the
 * request parameters, and onSuccess reports the reply through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户-获取用户账户各项余额接口")
class GetTotalAccountAmountLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        // A reply of "ERRORno balance" is marked 5 with "no balance". A null reply, or any other
        // reply, is marked 4 unchanged.
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/deposit/detail/getUserAccountAmount"
    }

    override fun requestType(): Int {
        return 0
    }
}
