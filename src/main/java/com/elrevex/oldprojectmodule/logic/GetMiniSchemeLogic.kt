/*
 * Sends a raw string body, set through setParams, to /wechat/getMiniScheme with request type 4.
 * The reply goes to markResult with code 5 when it is "ERROR"-prefixed and code 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

//获取小程序分享scheme
@Logic("获取小程序分享scheme")
class GetMiniSchemeLogic : BaseNetworkLogic() {
    /**
     * Starts as "" and is only ever replaced by non-null strings, so the body sent is never null.
     */
    private var requestBody: String? = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 4

    override fun path(): String = "/wechat/getMiniScheme"

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
