/*
 * Calls userAccount/getDetail on the main host with the parameter map from setParams; unlike most
 * paths here, it has no v1 prefix. networkParams supplies an empty map when none was set, and
 * onSuccess splits replies by their ERROR prefix.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户--支付方式-根据ID查询银行卡信息")
class GetBankCardInfoByIDLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/userAccount/getDetail"
    }

    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
