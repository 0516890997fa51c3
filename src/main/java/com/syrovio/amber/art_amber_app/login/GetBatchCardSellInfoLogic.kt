/*
 * Looks up sale information for the current batch card, sending the map from setParams as
 * parameters. The reply string is returned as-is: result 5 with the text after "ERROR" for error
 * replies, result 4 otherwise.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: PASS列表-查询当前批次卡出售信息
 */
@Logic("PASS列表-查询当前批次卡出售信息")
class GetBatchCardSellInfoLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v2/deal/operate/getMinSalePriceInfo"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to an empty map if setParams never ran.
     */
    override fun networkParams(): MutableMap<Any, Any> = this.params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // A null reply skips this branch and is passed on as a null success.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
