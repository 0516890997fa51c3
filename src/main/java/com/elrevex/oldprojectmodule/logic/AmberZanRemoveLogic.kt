/*
 * Declares the remove-like call for an amber, and it differs from AmberZanLogic only in its path
 * and label.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-移除点赞琥珀")
class AmberZanRemoveLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    /**
     * Code 5 goes to replies starting with ERROR, minus that prefix, and code 4 goes to all
     * others, including null.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/amberLike/remove"
    }

    /**
     * Uses request type 0 with the map from networkParams, the same as the add-like call.
     */
    override fun requestType(): Int {
        return 0
    }

}
