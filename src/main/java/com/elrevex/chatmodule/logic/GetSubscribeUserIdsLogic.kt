/*
 * Requests /im/sub/list on Constants.SERVER_DEBUG_URL with the caller's params and maps the raw
 * reply to a result code.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM - 获取当前用户订阅的所有用户ID列表")
class GetSubscribeUserIdsLogic: BaseNetworkLogic() {
    override fun host(): String = Constants.SERVER_DEBUG_URL
    override fun path(): String = "/im/sub/list"
    override fun requestType(): Int = 0

    /**
     * Starts as an empty map so that networkParams works before setParams. setParams then stores
     * the caller's map itself.
     */
    private var params: MutableMap<Any, Any> = mutableMapOf()

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = params

    /**
     * An "ERROR" prefix gives code 5 with the prefix removed, for example "ERRORfail" becomes
     * "fail". Anything else, null included, gives code 4.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
