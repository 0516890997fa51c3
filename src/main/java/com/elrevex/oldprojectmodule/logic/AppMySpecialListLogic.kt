/*
 * Declares the query for the mySpecialList endpoint, with the host, path, request type 0 and the
 * stored map given to BaseNetworkLogic.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("app-我发布的pass列表")
class AppMySpecialListLogic : BaseNetworkLogic() {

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
     * Only a prefix counts here, so a body with ERROR in the middle, such as "okERROR", is not
     * treated as an error and gets code 4 with the whole text.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/special/app/mySpecialList"
    }

    override fun requestType(): Int {
        return 0
    }

}
