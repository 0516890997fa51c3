/*
 * Reads the promotion account balance from /deposit/detail/getOperateInfo on
 * Constants.SERVER_DEBUG_COMMUNITY_URL. The text reply is mapped to code 5 or code 4 depending on
 * whether it begins with ERROR.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取推广账户余额
 */
@Logic("账户-推广账户-获取账户余额")
class GetSpreadBalanceLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/deposit/detail/getOperateInfo"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // An empty map stands in when setParams was not called first.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // For example, "ERRORfrozen" produces code 5 with "frozen".
            val realReason = obj.replaceFirst("ERROR", "")
            markResult(5, realReason)
        } else {
            // A null reply also lands here, as code 4 with null.
            markResult(4, obj)
        }
    }
}
