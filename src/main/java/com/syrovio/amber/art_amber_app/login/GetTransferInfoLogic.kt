/*
 * Sends the setParams map to /buy/viewing/getPassTransferInfo with request type 0 and maps the
 * reply to status 5 or 4.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS钱包-获取流转信息")
class GetTransferInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    /**
     * Uses the community host, unlike the requests here that use Constants.SERVER_DEBUG_URL.
     */
    override fun host() = Constants.SERVER_DEBUG_COMMUNITY_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            // "ERRORno data" becomes status 5 with "no data".
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/buy/viewing/getPassTransferInfo"

}
