/*
 * Declares the query for the userSpecialList endpoint, mirroring AppMySpecialListLogic in
 * everything but its path and label.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("app-获取用户已发布的pass")
class AppUserSpecialListLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    /**
     * Stores the map by reference, and networkParams returns it as is, or an empty map if this was
     * never called.
     */
    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/special/app/userSpecialList"
    }

    override fun requestType(): Int {
        return 0
    }

}
