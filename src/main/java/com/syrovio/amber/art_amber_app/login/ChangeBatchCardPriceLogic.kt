/*
 * Changes the sale price of a consigned batch card by posting a body string built by the caller.
 * setParams stores it, networkBodyParams returns it with no header map, and onSuccess reports
 * either result 5 with the text after an "ERROR" prefix or result 4 with the raw reply.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: PASS列表-拥有的专辑批次卡列表-修改价格
 */
@Logic("PASS列表-拥有的专辑批次卡列表-修改价格")
class ChangeBatchCardPriceLogic : BaseNetworkLogic() {
    /**
     * Null until setParams is called.
     */
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v2/deal/operate/changeSalePrice"

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun requestType(): Int = 4

    override fun networkBodyParams(): android.util.Pair<String?, MutableMap<String, String>?> {
        return android.util.Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        // Only the first "ERROR" is removed, which is the prefix, so the word stays if it appears
        // later in the message.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
