/*
 * Describes the order-status call to RequestUrls.SUBSCRIBE_ORDER_STATUS, with nullable map keys
 * and values. The stored map becomes the query, and onSuccess splits replies on an ERROR prefix
 * into two result codes.
 */
package com.elrevex.ambermodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe：  订阅-获取订单状态. Query params access_userid, access_token, buyOrder; data is the viewing order's status, 1 = paid (GetOrderStatusEntity).
 */
@Logic(" 订阅-获取订单状态")
class SubscribeOrderStatusLogic : BaseNetworkLogic() {
    private var params: Map<Any?, Any?>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.SUBSCRIBE_ORDER_STATUS

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        // With no stored map, an empty one is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORnot found" is marked 5 with "not found". Any reply without the prefix, or null, is
        // marked 4 as is.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
