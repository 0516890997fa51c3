/*
 * Posts the caller's string as the body to /v2/deal/operate/addPositDealSale with request type 4
 * and maps the reply to status 5 or 4.
 */
package com.syrovio.amber.art_amber_app.login

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS列表-拥有的专辑批次卡列表-发布寄售")
class PublishBatchCardSellLogic : BaseNetworkLogic() {

    private var requestBody: String? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The map is always null here, and the body is also null if setParams never ran.
     */
    override fun networkBodyParams(): Pair<String?, Map<String, String>?> = Pair(requestBody, null)

    override fun onSuccess(obj: String?) {
        // "ERRORsold out" becomes status 5 with "sold out".
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 4

    override fun path() = "/v2/deal/operate/addPositDealSale"

}
