/*
 * Fetches the unlock amber list. setParams stores the caller's map, networkParams returns it for
 * the query, and onSuccess turns a reply starting with "ERROR" into result 5 and anything else
 * into result 4.
 */
package com.elrevex.creator.logic.coupon

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 解锁-琥珀列表. Query param user_uuid; success data is the ambers the user's viewing coupons unlock ([UnLockAmberListEntity]).
 */
@Logic("解锁-琥珀列表")
class UnLockAmberListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Falls back to an empty map, so a call before setParams sends no parameters.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORno coupon" gives 5 with "no coupon"; null goes to 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.UN_LOCK_AMBER_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
