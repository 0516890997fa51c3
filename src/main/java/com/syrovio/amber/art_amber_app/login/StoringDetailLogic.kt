/*
 * Sends the setParams map to /v1/special/sealInfo with request type 0 and passes the reply on
 * unparsed as status 4, or as status 5 without its ERROR prefix.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS-封藏详情")
class StoringDetailLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Returns an empty HashMap if setParams never ran.
     */
    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        // A null reply gives status 4 with null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/v1/special/sealInfo"

}
