/*
 * Calls userAccount/getAccountList on the main host and forwards the map from setParams unchanged.
 * Host, parameter handling and reply handling match GetBankCardInfoByIDLogic; only the path
 * differs.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户--支付方式-银行卡列表")
class GetBankCardListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/userAccount/getAccountList"
    }

    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        // An empty HashMap is returned when setParams was never called, so the request carries no
        // parameters.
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
