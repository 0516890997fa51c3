/*
 * Posts a raw string body to the check_scheme path on the base URL, and records only whether the
 * server replied exactly "0". setParams(String) must run before the request, because requestBody
 * is lateinit and reading it unset throws.
 */
package com.valmelio.businessmudule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("NFC贴卡-针对特殊PASS卡正版校验逻辑调整-张三")
class ChengChaoPassCardLogic : BaseNetworkLogic() {
    private lateinit var requestBody: String

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_BASE_URL// 使用基础URL
    }

    override fun path(): String {
        return "/check_scheme"
    }

    override fun networkBodyParams(): Pair<String?, MutableMap<String, String>?> {
        // The body goes in the first slot of the pair, next to an empty, insertion-ordered map.
        return Pair(requestBody, LinkedHashMap())
    }

    override fun requestType(): Int {
        return 4
    }

    override fun onSuccess(result: String?) {

        // The result is a Boolean: true only for the exact reply "0"; null, "00" or " 0" all give
        // false.
        markResult(4, "0" == result)
    }

}
