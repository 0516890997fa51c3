/*
 * Creates a payment order for sealing a PASS by posting a body string built by the caller, and
 * returns the server's reply unparsed. setParams must run before the body is read, or the body is
 * null. Error replies are marked result 5 without their "ERROR" prefix.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: APP支付-请求封藏下单
 */
@Logic("APP支付-请求封藏下单")
class GetAlipayOrderInfoLogic : BaseNetworkLogic() {
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/pass/seal/createPaySpecialSealOrder"

    override fun requestType(): Int = 4

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): android.util.Pair<String?, MutableMap<String, String>?> {
        return android.util.Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORorder closed" becomes result 5 with "order closed".
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
