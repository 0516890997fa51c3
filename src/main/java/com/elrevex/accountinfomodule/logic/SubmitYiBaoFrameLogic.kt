/*
 * Posts a raw body string supplied by the caller to a fixed path with request type 4. setParams
 * must run first or the body stays empty, and the reply is sorted by its "ERROR" prefix.
 */
package com.elrevex.accountinfomodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("易宝账户-资料提交审核")
class SubmitYiBaoFrameLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL

    private var requestBody: String = ""

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun path(): String = "/v1/yeeRegist/contributeMerchant"

    override fun requestType(): Int {
        return 4
    }

    /**
     * The stored body is the pair's first element, next to a new empty map.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>> =
        Pair(requestBody, HashMap())

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
