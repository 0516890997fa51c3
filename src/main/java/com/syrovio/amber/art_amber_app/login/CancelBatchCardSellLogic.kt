/*
 * Cancels the consignment sale of a batch card. The caller passes a raw body string through
 * setParams, and networkBodyParams hands it back with no header map. onSuccess then sorts the
 * reply into an error result or a success result.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: PASS列表-拥有的专辑批次卡列表-取消寄售
 */
@Logic("PASS列表-拥有的专辑批次卡列表-取消寄售")
class CancelBatchCardSellLogic : BaseNetworkLogic() {
    /**
     * Null until setParams runs, so the body pair carries null if the body is read before then.
     */
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v2/deal/operate/cancelSaleCard"

    override fun requestType(): Int = 4

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): android.util.Pair<String?, MutableMap<String, String>?> {
        return android.util.Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        // A null reply fails this check and goes to result 4 as null. For example, "ERRORsold out"
        // becomes result 5 with "sold out".
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
