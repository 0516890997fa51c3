/*
 * Requests /user/getUserBindInfo with the caller's parameter map and request type 0. It then hands
 * the reply to markResult as code 5 for an "ERROR"-prefixed text, or code 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 用户 - 用户信息绑定
 */
@Logic("用户 - 用户信息绑定")
class UserBindInfoLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Declared as nullable but never returns null: without a prior setParams it yields an empty
     * HashMap.
     */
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
        return "/user/getUserBindInfo"
    }

    override fun requestType(): Int {
        return 0
    }
}
