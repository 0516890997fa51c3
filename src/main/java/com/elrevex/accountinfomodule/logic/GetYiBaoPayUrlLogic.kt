/*
 * Posts a raw string body to /v1/yeepay/createYeePayRegOrder to obtain a pay URL for an order: it
 * overrides the String form of setParams and networkBodyParams rather than the map hooks, uses
 * request type 4, and reports replies through markResult, 5 for ERROR-prefixed and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:根据订单号获取易宝支付URL
 */
@Logic(value = "易宝支付-根据订单号获取易宝支付URL")
class GetYiBaoPayUrlLogic : BaseNetworkLogic() {

    private var requestBody: String = ""

    override fun requestType(): Int = 4

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The second element is a new empty map of string pairs on every call.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>>? = Pair(requestBody, hashMapOf())

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/v1/yeepay/createYeePayRegOrder"

}
