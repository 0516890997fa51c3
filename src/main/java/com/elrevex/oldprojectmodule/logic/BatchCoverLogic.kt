/*
 * Fetches the batch cover list from /v1/special/app/getBatchCoverList, sending the setParams map
 * as parameters and reporting the raw reply through markResult: ERROR-prefixed text becomes code
 * 5, everything else code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 获取pass下所有的批次封面
 */
@Logic("app-获取pass下所有已发布的批次封面")
class BatchCoverLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }


    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // An unset map falls back to a new empty HashMap on each call.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }


    override fun path(): String {
        return "/v1/special/app/getBatchCoverList"
    }

    override fun requestType(): Int {
        return 0
    }
}
