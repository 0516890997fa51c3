/*
 * Sends a parameter map with request type 1 to a fixed path whose query string carries a token and
 * user id from setPathParams. setParams passes the map to the base class and keeps it for
 * networkParams. The reply is marked 5 if it starts with "ERROR" and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-删除链接")
class UserLinkRemoveLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL

    private var params: Map<Any, Any>? = null
    private var accessUserId = ""
    private var accessToken = ""

    override fun path(): String {
        return String.format(
            "/userLink/remove?access_token=%s&access_userid=%s",
            accessToken,
            accessUserId
        )
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        // Keys absent from the map leave the value "", so the URL still contains both query names.
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserId = params["access_userid"]?.toString() ?: ""
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        super.setParams(params)
        this.params = params
    }

    override fun requestType(): Int {
        return 1
    }

    override fun networkParams(): Map<Any, Any> {
        // Without a prior setParams call an empty LinkedHashMap is returned.
        return params ?: LinkedHashMap<Any, Any>()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
