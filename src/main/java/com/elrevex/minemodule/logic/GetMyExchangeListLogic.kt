/*
 * Feeds BaseNetworkLogic one labelled exchange-list request: main host, request type 0 and a map
 * that may name another user. The raw reply is forwarded as result 4, or as result 5 with the
 * "ERROR" prefix removed.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的&他的-兑换信息-兑换列表. Query params access_userid, access_token, user_id, type (card or point), page, size; success data is a page of exchanges (MyExchangeInfo).
 */
@Logic("我的&他的-兑换信息-兑换列表")
class GetMyExchangeListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // If setParams was never called, an empty map is sent, with no user or page fields.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // The test is case-sensitive and prefix-only; "xERROR" is marked 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.MINE_EXCHANGE_INFO_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
