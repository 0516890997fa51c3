/*
 * Sends the map from setParams to /v2/deal/operate/getDealSaleInfoByProfileImg with request type 0
 * and maps the reply to status 5 or 4.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("卡片详情-封面维度-交易数据-最高价最低价")
class GetPassCoverSellPriceInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to a fresh empty HashMap when setParams was never called.
     */
    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            // replaceFirst strips only the leading marker, so "ERRORxERROR" gives "xERROR".
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/v2/deal/operate/getDealSaleInfoByProfileImg"

}
