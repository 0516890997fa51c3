/*
 * Requests the recommended channel list from /v1/special/userSpecialList and passes the server
 * reply back to the caller without parsing it.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-通讯录-获取推荐频道列表信息")
class GetChannelInfoLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/special/userSpecialList"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * A reply starting with ERROR is reported as code 5 with that prefix removed. Any other reply,
     * including null, goes out unchanged as code 4 for the caller to parse.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else{
            markResult(4, obj)
        }
    }

}
