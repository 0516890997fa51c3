/*
 * Places a fixed-price purchase by posting a caller-built JSON body and maps the reply to result
 * code 5 for ERROR-tagged text or 4 with the raw text.
 */
package com.elrevex.artistmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-抢购-出价接口. Body: the JSON of a SnapBuyRequest; buys at the fixed price; success data is an AgreeBuyEntity.
 */
@Logic("艺术家-抢购-出价接口")
class SnapBuyLogic : BaseNetworkLogic() {

    /**
     * Empty until setParams runs; the JSON is sent as is, so building a valid body is the caller's
     * job.
     */
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.ARTIST_SNAP_BUY

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, HashMap())

    override fun requestType(): Int = 4

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
