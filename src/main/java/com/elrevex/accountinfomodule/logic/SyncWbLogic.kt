/*
 * Sends a raw body string to a path whose query string holds two values taken from a
 * path-parameter map. Both setters should run before the request is built, since path() and
 * networkBodyParams() only read the fields those setters fill. Replies beginning with "ERROR" are
 * marked 5; others are marked 4.
 */
package com.elrevex.accountinfomodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-同步微博动态")
class SyncWbLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL


    private var requestBody: String = ""
    private var accessUserId = ""
    private var accessToken = ""


    /**
     * With no setPathParams call the query reads "access_token=&access_userid=".
     */
    override fun path(): String {
        return String.format(
            "/v1/userActivity/syncWeibo?access_token=%s&access_userid=%s",
            accessToken,
            accessUserId
        )
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        // Missing keys become "" and other values go through toString, so 42 becomes "42".
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> =
        Pair(requestBody, null)

    override fun requestType(): Int {
        return 4
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
