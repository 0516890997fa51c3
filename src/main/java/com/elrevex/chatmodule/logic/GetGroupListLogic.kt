/*
 * Requests the list behind /special/im/getSpecialInfo and relays the raw reply to the caller
 * through markResult.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM - 获取订阅频道会话列表")
class GetGroupListLogic : BaseNetworkLogic() {
    /**
     * Starts as an empty map rather than null, so networkParams can return it directly. A request
     * made before setParams therefore carries no parameters.
     */
    private var params: Map<Any, Any> = LinkedHashMap()

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/special/im/getSpecialInfo"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params
    }

    /**
     * A leading ERROR is removed and the rest is reported as code 5. Any other reply, null
     * included, is forwarded as code 4 without parsing.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else{
            markResult(4, obj)
        }
    }

}
