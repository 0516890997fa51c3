/*
 * Reads the sealed auction's state for one amber, passing the caller's ids through as params and
 * turning the reply into code 5 or 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 维克里拍卖-琥珀状态. Params user_uuid, amber_id, auction_id; success data is a SnapAmberDetailEntity (the sealed auction's state).
 */
@Logic("维克里拍卖-琥珀状态")
class VickreyAmberDetailLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_VICKREY_AMBER_DETAIL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * An empty map is used when no params were set.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Stripping removes the first ERROR only: "ERRORended" is reported as code 5 with "ended";
        // null stays code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
