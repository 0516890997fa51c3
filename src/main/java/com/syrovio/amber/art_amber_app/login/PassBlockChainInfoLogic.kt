/*
 * Sends the setParams map to /passCard/transactionHash with request type 0 and reports the raw
 * reply as status 4, or as status 5 with the ERROR prefix removed.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS区块链信息")
class PassBlockChainInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Returns an empty HashMap until setParams stores a map.
     */
    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        // Null replies take the status 4 branch.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/passCard/transactionHash"

}
