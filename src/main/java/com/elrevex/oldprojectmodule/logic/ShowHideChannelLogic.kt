/*
 * Sets whether a channel album is hidden by sending the caller's parameter map to the set-hidden
 * endpoint. The flow is setParams, then networkParams, then onSuccess, with request type 0.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-频道-设置频道专辑是否隐藏")
class ShowHideChannelLogic : BaseNetworkLogic() {

    private var params:Map<Any,Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to an empty map when no parameters were stored.
     */
    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * For example, "ERROR denied" gives code 5 with " denied". "ok" gives code 4 with "ok".
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun path(): String {
        return "/v1/special/setHidden"
    }

    override fun requestType(): Int = 0

}
