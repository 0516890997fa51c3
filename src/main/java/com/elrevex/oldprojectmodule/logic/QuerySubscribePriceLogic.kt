/*
 * Fetches a member's subscription details from memberDetailOfSubUser with the caller's map as
 * parameters and returns the response text through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @describe:获取 用户订阅状态
 */
@Logic("创作者主页-获取用户订阅状态")
class QuerySubscribePriceLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL          //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to a new empty HashMap when setParams was never called, so the request still goes
     * out with no parameters.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/v1/member/memberDetailOfSubUser"

    override fun requestType() = 0
}
