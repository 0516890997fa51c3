/*
 * Queries the account's real-name information from the main host using the caller's params and
 * hands the raw response string to markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-账户-实名信息-新
 *
 */
@Logic("我的-账户-实名信息-新")
class GetNewAccountCerInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Uses an empty map when setParams has not been called, so the request still has a
        // parameter map.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A response with an "ERROR" prefix is reported as code 5 with that prefix removed once;
        // all other responses, null included, are reported as code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(
                4,
                obj
            )
        }
    }

    override fun path(): String {
        return "/userAccount/getUserInfo"
    }

    override fun requestType(): Int {
        return 0
    }
}
