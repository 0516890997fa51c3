/*
 * Loads passes grouped by creator. setParams keeps the caller's map, networkParams returns it or
 * an empty map, and onSuccess splits the reply into result 5 or 4 on an "ERROR" prefix.
 */
package com.elrevex.creator.logic.pass

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： PASS模块 - 创作者列表. Query params are the tokens; success data is my passes grouped by their creators (CreatorPassList).
 */
@Logic("PASS模块 - 创作者列表")
class PassListWithCreatorLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Never returns null, even before setParams.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // Only the leading marker is removed: "ERRORbusy" gives 5 with "busy"; every other reply
        // gives 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.CREATOR_PASS_LIST_WITH_CREATOR
    }

    override fun requestType(): Int {
        return 0
    }
}
