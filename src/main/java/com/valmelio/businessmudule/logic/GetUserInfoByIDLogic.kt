/*
 * Looks up a user's settings by the ID-bearing parameters the caller supplies and converts the
 * server's text reply into a result. The map from setParams is sent unchanged, or an empty one if
 * none was set.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 根据用户ID获取对应的用户信息
 */
@Logic("用户 - 根据ID获取对应的用户信息")
class GetUserInfoByIDLogic : BaseNetworkLogic() {

    /**
     * Null until setParams runs; networkParams substitutes an empty map.
     */
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: hashMapOf()
    }

    override fun onSuccess(obj: String?) {
        // Replies beginning with "ERROR" mark 5 with the first "ERROR" cut off, so "ERRORno user"
        // gives "no user". Every other reply, null included, marks 4 as received.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/userLink/getUserSet"
    }

    override fun requestType(): Int {
        return 0
    }

}
