/*
 * Sends a raw body string set through setParams to a fixed path with request type 1, pairing it
 * with an empty map. Replies starting with "ERROR" are marked 5 with that prefix removed; all
 * others are marked 4.
 */
package com.elrevex.accountinfomodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("易宝支付-易宝账户-开户费订单创建")
class YiBaoAccountFeeOrderLogic : BaseNetworkLogic() {


    override fun host(): String = Constants.SERVER_DEBUG_URL


    private var requestBody: String = ""


    override fun path(): String {
        return "/v1/yeepay/gotoYeePayReg"
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> =
        Pair(requestBody, HashMap())

    override fun requestType(): Int {
        return 1
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            // A null reply also lands here and is passed on as null.
            markResult(4, obj)
        }
    }


}
