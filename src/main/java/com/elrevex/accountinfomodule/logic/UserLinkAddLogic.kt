/*
 * Sends a parameter map with request type 1 to a path whose query holds a token and user id.
 * setPathParams fills the query. setParams hands the map to the base class and also keeps the same
 * map, which networkParams returns.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-用户链接添加")
class UserLinkAddLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL

    private var params: Map<Any, Any>? = null
    private var accessUserId = ""
    private var accessToken = ""

    override fun path(): String {
        return String.format("/userLink/create?access_token=%s&access_userid=%s", accessToken , accessUserId)
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserId = params["access_userid"]?.toString() ?: ""
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        super.setParams(params)
        // Only a reference is stored, so changes made to that map afterwards are visible through
        // networkParams.
        this.params = params
    }

    override fun requestType(): Int {
        return 1
    }

    override fun networkParams(): Map<Any, Any> {
        // Returns an empty map if setParams never ran.
        return params ?: LinkedHashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
