/*
 * Asks /pass/blindBox/getOrderStatus for an order's pay status, sending the map from setParams or
 * an empty map if it was not set, and reports the reply through markResult: 5 for an ERROR prefix,
 * 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:获取订单的易宝支付状态
 */
@Logic(value = "易宝支付-获取订单支付状态")
class GetYiBaoPayStatusLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        // Replies with ERROR elsewhere than the start, such as "okERROR", also reach this branch
        // unchanged.
        markResult(4, obj)
    }

    override fun path(): String = "/pass/blindBox/getOrderStatus"


}
