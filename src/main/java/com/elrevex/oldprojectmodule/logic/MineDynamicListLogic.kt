/*
 * Posts a string body with request type 4 to /v1/userActivity/list, with access_token and
 * access_userid in the query. The body comes from setParams and the query values from
 * setPathParams. path() formats them on every call, so the latest values are used. Replies
 * starting with "ERROR" go to code 5, others to code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-我的动态列表
 */
@Logic("我的-我的动态列表")
class MineDynamicListLogic : BaseNetworkLogic() {
    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // For token "t1" and user id "u9" this yields
        // "/v1/userActivity/list?access_token=t1&access_userid=u9".
        return String.format("/v1/userActivity/list?access_token=%s&access_userid=%s", accessToken, accessUserId)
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
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 4
    }
}
