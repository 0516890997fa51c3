/*
 * Sends the setParams map to /pass/blindBox/getOrderStatus with request type 0 and maps the reply
 * to status 5 or 4, passing the reply text on unparsed.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS卡包-战队PASS卡-领取实体卡-查询订单是否支付完成")
class QueryOrderPayStatusLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * An empty HashMap is sent when setParams was never called.
     */
    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        // Null replies skip this branch and end as status 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/pass/blindBox/getOrderStatus"

}
