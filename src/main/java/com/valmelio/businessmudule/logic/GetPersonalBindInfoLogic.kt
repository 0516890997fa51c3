/*
 * Fetches the current user's account and binding details with the caller's parameters and maps the
 * text reply to a result. Parameters come only from setParams; if it never ran, an empty map is
 * sent.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 获取当前用户的个人信息，以及绑定信息
 */
@Logic("我的-个人信息-获取个人信息相关绑定信息")
class GetPersonalBindInfoLogic : BaseNetworkLogic() {

    /**
     * Null before setParams is called, in which case networkParams returns an empty map.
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
        // A reply starting with "ERROR" marks 5 with only the first "ERROR" stripped, e.g.
        // "ERRORexpired" gives "expired". Otherwise, and for null, 4 is marked with the raw reply.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/user/getAccountInfo"
    }

    override fun requestType(): Int {
        return 0
    }
}
