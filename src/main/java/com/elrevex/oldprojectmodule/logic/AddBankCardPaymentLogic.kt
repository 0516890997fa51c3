/*
 * Declares the create call for a bank card payment account. It supplies the host, path, request
 * type 1 and the stored map to BaseNetworkLogic.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-账户--支付方式-新增银行卡")
class AddBankCardPaymentLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    /**
     * Keeps the caller's map itself rather than a copy, so edits made to it before the request is
     * built are sent too.
     */
    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/userAccount/create"
    }

    /**
     * Returns 1, unlike the 0 that the other map-based calls beside it return.
     */
    override fun requestType(): Int {
        return 1
    }

}
