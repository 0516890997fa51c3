/*
 * Sends the caller's parameters to /push/remove through BaseNetworkLogic and turns the reply
 * string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-通知列表-根据通知消息ID删除指定通知消息")
class DelNotificationMsgByIDLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/push/remove"

    /**
     * Unlike the sibling logics in this package, which return 0, this one returns request type 1.
     */
    override fun requestType(): Int = 1

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // If setParams was never called, an empty map is sent.
        return (params ?: HashMap())
    }

    override fun onSuccess(obj: String?) {
        // A reply prefixed with ERROR gives code 5 without the prefix; any other reply gives code
        // 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }


}
