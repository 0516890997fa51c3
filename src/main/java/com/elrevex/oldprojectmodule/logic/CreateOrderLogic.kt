/*
 * Places a payment order by posting a raw string body to union/pay/createOrder on the community
 * host with requestType 4, then sorts the reply into code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: APP支付-请求下单
 */
@Logic("APP支付-请求下单")
class CreateOrderLogic : BaseNetworkLogic() {
    private var requestBody: String? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "union/pay/createOrder"
    }

    override fun requestType(): Int {
        return 4
    }

    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        // The body is stored after the base call so that networkBodyParams can return it.
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> {
        // An unset body is sent as an empty string together with an empty map.
        return Pair(requestBody ?: "", HashMap())
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
