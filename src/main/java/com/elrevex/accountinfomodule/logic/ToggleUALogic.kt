/*
 * Builds a request whose raw body comes from setParams and whose URL query holds a token and user
 * id copied by setPathParams. Until those setters run, the body and both query values stay empty
 * strings. The reply goes to markResult, with 5 for "ERROR"-prefixed text.
 */
package com.elrevex.accountinfomodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-绑定微博等级")
class ToggleUALogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL


    private var requestBody: String = ""
    private var accessUserId = ""
    private var accessToken = ""


    override fun path(): String {
        // Token comes first in the query and user id second, matching the order of the format
        // arguments.
        return String.format(
            "/v1/user/saveWeibo?access_token=%s&access_userid=%s",
            accessToken,
            accessUserId
        )
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    /**
     * The body is paired with null instead of an empty map.
     */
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
