/*
 * Sends the caller's params to the userAccount update path and reports the reply through
 * markResult. A reply is treated as failing only when it starts with ERROR.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户--支付方式-更新银行卡")
class UpdateBankCardPaymentLogic :BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null


    override fun host(): String {
        return Constants.SERVER_DEBUG_URL

    }

    override fun requestType(): Int {
        return 1
    }

    override fun path(): String {
        return "/userAccount/update"
    }
    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }
    /**
     * Falls back to a fresh empty map when setParams was never called, so the result is never null
     * despite the nullable return type.
     */
    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }


    public override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
