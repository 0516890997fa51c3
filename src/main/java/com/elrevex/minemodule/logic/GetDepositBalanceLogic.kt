/*
 * Describes one labelled balance query for BaseNetworkLogic: main host, request type 0, and the
 * caller's parameter map. The text reply is marked 5 when the server prefixes it with "ERROR", and
 * 4 otherwise.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 保证金账户-获取保证金余额. Query params user_uuid; success data is the deposit account {deposit_credit_limit, deposit_usable, user_uuid}.
 */
@Logic("保证金账户-获取保证金余额")
class GetDepositBalanceLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Returns the stored map itself, or a new empty HashMap if setParams has not run.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // The null check comes first, so a null reply is marked 4 rather than throwing.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_DEPOSIT_ACCOUNT_BALANCE
    }

    override fun requestType(): Int {
        return 0
    }
}
