/*
 * Sends the caller's key/value params to the toggleSetTop special path and reports the reply
 * through markResult. Call setParams before the request is built; without it an empty map is sent.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-添加/取消专辑置顶")
class ToggleSetTopLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 0

    override fun path(): String = "/v1/special/toggleSetTop"

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> = params ?: HashMap()

    public override fun onSuccess(obj: String?) {
        // A reply of "ERRORbusy" becomes code 5 with the text "busy". A null reply, or any other
        // reply, goes to code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
