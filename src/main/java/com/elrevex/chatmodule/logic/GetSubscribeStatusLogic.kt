/*
 * Sends the caller's params unchanged to /im/sub/status on Constants.SERVER_DEBUG_URL and turns
 * the reply into a result code.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-订阅关系-获取两个IM聊天对象的订阅关系")
class GetSubscribeStatusLogic : BaseNetworkLogic() {
    override fun host(): String = Constants.SERVER_DEBUG_URL
    override fun path(): String = "/im/sub/status"
    override fun requestType(): Int = 0

    private var params: MutableMap<Any, Any>? = null

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * If setParams has not been called, an empty map is sent.
     */
    override fun networkParams(): MutableMap<Any, Any> = params ?: HashMap()

    /**
     * A reply starting with "ERROR" is marked with code 5 after that prefix is removed, so
     * "ERRORtimeout" becomes "timeout". Any other reply, including null, is marked with code 4.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
