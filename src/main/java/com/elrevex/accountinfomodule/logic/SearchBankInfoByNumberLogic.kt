/*
 * Describes one request for the shared network base: a fixed path on the shared host, request type
 * 0, and a stored parameter map sent as the request data. The reply is then split into
 * "ERROR"-prefixed text and normal results.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("易宝账户-开户-根据输入的银行卡号")
class SearchBankInfoByNumberLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL

    private var params: Map<Any, Any>? = null

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun path(): String = "/v1/yeeRegist/getBankConfigList"

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): Map<Any, Any> {
        // Before setParams runs, an empty map is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
