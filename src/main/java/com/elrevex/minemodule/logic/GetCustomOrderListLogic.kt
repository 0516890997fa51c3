/*
 * Wraps one labelled list request for BaseNetworkLogic, with request type 0 and paging fields
 * taken from the map given to setParams. Replies that start with "ERROR" become result 5 with the
 * prefix cut off; every other reply becomes result 4.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-订单-其他订单(数字纪念卡). Query params access_userid, access_token, pageNum, pageSize; success data is a page {data: [ItemCustomOrderInfo], totalPage}.
 */
@Logic("我的-订单-其他订单(数字纪念卡)")
class GetCustomOrderListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // The elvis fallback keeps the return non-null even before setParams is called.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORtimeout" is stored as markResult(5, "timeout").
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            // The body, which may be null, is passed on unparsed.
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.MINE_ORDER_FOR_CUSTOM_URL
    }

    override fun requestType(): Int {
        return 0
    }
}
