/*
 * Reads the fixed-price sale state for one amber, forwarding the caller's id map as params and
 * mapping the reply to code 5 or code 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-琥珀落地页-一口价获取当前琥珀状态接口. Params user_uuid, amber_id, auction_id; success data is a SnapAmberDetailEntity (the fixed-price sale's state).
 */
@Logic("艺术家-琥珀落地页-一口价获取当前琥珀状态接口")
class SnapAmberDetailLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_AMBER_SNAP_DETAIL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Only a leading ERROR counts: "ERRORsold" gives code 5 with "sold", while text with ERROR
        // further in stays code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
