/*
 * Submits a sealed bid as a caller-built JSON body and maps the reply to result code 5 for
 * ERROR-tagged text or code 4 otherwise.
 */
package com.elrevex.artistmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 维克里拍卖-出价接口. Body: the JSON of a SealedGivePriceRequest; places a sealed (Vickrey) bid.
 */
@Logic("维克里拍卖-出价接口")
class VickreySealedGivePriceLogic : BaseNetworkLogic() {

    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_VICKREY_SEALED_GIVE_PRICE

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The stored JSON is the first element and an empty map the second; nothing here checks the
     * bid amount.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, HashMap())

    override fun requestType(): Int = 4

    override fun onSuccess(obj: String?) {
        // "ERRORlow" reaches the caller as code 5 with "low".
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
