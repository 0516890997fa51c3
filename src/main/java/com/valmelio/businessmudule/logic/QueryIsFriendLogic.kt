/*
 * Asks the server about the friend status for the caller's parameters and turns the text reply
 * into a result. The stored map from setParams is sent as it is, or an empty map if none was set.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 查询是否是好友关系
 */
@Logic("IM-查询是否是好友关系")
class QueryIsFriendLogic : BaseNetworkLogic() {

    /**
     * Null before setParams, so networkParams returns an empty map in that case.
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
        // Only the leading "ERROR" marker is stripped, e.g. "ERRORnot found" gives 5 with "not
        // found". Every other reply, null included, gives 4 with the raw text.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/im/getUserFriendsStatus"
    }

    override fun requestType(): Int {
        return 0
    }
}
