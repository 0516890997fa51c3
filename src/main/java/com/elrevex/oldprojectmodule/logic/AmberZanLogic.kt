/*
 * Declares the add-like call for an amber, built the same way as its remove counterpart but
 * pointed at /v1/amberLike/add.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-点赞琥珀")
class AmberZanLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    /**
     * Returns the map last given to setParams, or a fresh empty HashMap on each call when none was
     * set.
     */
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
        return "/v1/amberLike/add"
    }

    override fun requestType(): Int {
        return 0
    }

}
