package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe：我的-版权账户-获取当前账户收款信息
 *
 */
@Logic("我的-版权账户-获取当前账户收款信息")
class GetGatherWayInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Returns an empty map when setParams was never called.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A response that starts with "ERROR" becomes code 5 with only that first prefix removed,
        // so "ERRORno card" gives "no card"; any other response, including null, goes out as code
        // 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(
                4,
                obj
            )
        }
    }


    override fun path(): String {
        return "/deposit/detail/getReciveBankList"
    }

    override fun requestType(): Int {
        return 0
    }
}
