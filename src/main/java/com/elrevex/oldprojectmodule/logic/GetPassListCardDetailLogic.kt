/*
 * Sends the caller's map as request params to RequestUrls.PASS_LIST_CARD_DETAIL on
 * Constants.SERVER_DEBUG_URL with request type 0, then reports the reply through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: PASS钱包-PASS卡-二级页：一个PASS的卡片列表
 */
@Logic("PASS钱包-PASS卡-二级页")
class GetPassListCardDetailLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return RequestUrls.PASS_LIST_CARD_DETAIL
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
        if (obj != null && obj.startsWith("ERROR")) {
            // A reply such as "ERRORcard missing" is reported as "card missing" with code 5; every
            // other reply, null included, goes out unchanged with code 4.
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
