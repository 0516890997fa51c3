/*
 * Describes one labelled request to BaseNetworkLogic, using the community host rather than the
 * main host. The caller's map from setParams becomes the parameters, and the text reply is sorted
 * into result 5 or 4 by an "ERROR" prefix.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-版权账户-获取版权账户信息. Query params user_uuid (and currPage, pageSize for pages); success data is the copyright account {copyright_usable, cashout}.
 */
@Logic("我的-版权账户-获取版权账户信息")
class GetCopyrightAccountInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // With no prior setParams call, an empty map is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // The marker is stripped, so "ERRORx" reaches the result as "x".
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_ACCOUNT_COPYRIGHT_DETAIL
    }

    override fun requestType(): Int {
        return 0
    }
}
