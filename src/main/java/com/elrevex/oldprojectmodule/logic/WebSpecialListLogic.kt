/*
 * Requests the user's special list from the web path using the caller's params and reports the
 * reply through markResult. An ERROR-prefixed reply gets code 5 with the prefix removed; any other
 * reply gets code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("web获取用户项目列表")
class WebSpecialListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun requestType(): Int {
        return 0
    }

    override fun path(): String {
        return "/v1/special/web/userSpecialList"
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }
    /**
     * An empty map stands in until setParams runs, so null is never returned here.
     */
    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }


    public override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
