/*
 * Sends a body request whose credentials ride in the query string. setPathParams stores the token
 * and user id, setParams stores the raw body, and path() and networkBodyParams() hand both to the
 * base class, so both setters must run before the request is built.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-我的动态添加")
class DynamicAddLogic : BaseNetworkLogic() {
    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // Missing keys leave empty strings, which gives access_token=&access_userid= in the query.
        return String.format(
            "/v1/userActivity/add?access_token=%s&access_userid=%s",
            accessToken, accessUserId
        )
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: Map<Any, Any?>) {
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        // For a reply of ERRORtimeout, code 5 gets timeout; null or any other text goes to code 4
        // unchanged.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 4
    }
}
