/*
 * Fetches order detail from /v1/deal/order/detail/all: the parameters given to setParams are sent
 * with requestType 0, and the reply text is split into an error result or a success result.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 群组聊天-转售类消息-查询求购转售订单详情
 */
@Logic("BBS-群组聊天-转售类消息-查询求购/转售订单详情")
class BBSQueryResaleOrderDetailLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/deal/order/detail/all"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // Only the first ERROR is removed, so "ERRORERRORx" is reported as "ERRORx".
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
