/*
 * Sends caller-supplied parameters to /special/im/addCollect and passes the response string to
 * markResult, reporting an ERROR-prefixed body as code 5 with the prefix removed.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM - 订阅用户列表-添加星标")
class AddCollectLogic : BaseNetworkLogic() {

    /**
     * Starts as an empty map, so networkParams never returns null even if setParams is not called.
     */
    private var params: Map<Any, Any> = LinkedHashMap()

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return this.params
    }

    override fun onSuccess(obj: String?) {
        // A null body makes the safe call yield null, which is not equal to true, so markResult
        // receives code 4 with null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/special/im/addCollect"
    }

    override fun requestType(): Int {
        return 0
    }
}
