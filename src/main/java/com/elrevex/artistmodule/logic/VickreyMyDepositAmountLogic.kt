/*
 * Fetches the user's own sealed bid and usable deposit, sending the caller's map unchanged and
 * marking the reply as code 5 with the ERROR tag removed or code 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 维克里拍卖-获取自己的出价及可用保证金额度接口. Params user_uuid, amber_id, auction_id; success data is an ArtistPriceAndAmountEntity (own bid, usable deposit).
 */
@Logic("维克里拍卖-获取自己的出价及可用保证金额度接口")
class VickreyMyDepositAmountLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_VICKREY_MY_DEPOSIT_AMOUNT

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Returns an empty map rather than null when setParams was skipped.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Matching is case-sensitive, so only text starting with the exact tag reaches code 5.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
