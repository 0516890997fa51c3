/*
 * Checks an order's state after payment by calling getSubscribeOrderInfo on
 * SERVER_DEBUG_COMMUNITY_URL, unlike the other request classes here, which use SERVER_DEBUG_URL.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("APP支付-订单-支付完成后查看订单状态")
class QueryPayStatusLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_COMMUNITY_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            // Code 5 carries the message after the ERROR prefix and code 4 the unchanged body; a
            // null body takes the code 4 branch.
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/union/pay/getSubscribeOrderInfo"

    override fun requestType() = 0
}
