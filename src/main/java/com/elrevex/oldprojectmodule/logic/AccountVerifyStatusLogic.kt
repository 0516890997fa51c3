/*
 * Declares the call that asks whether the current account is verified. It feeds its map to
 * BaseNetworkLogic and classes each reply by a leading ERROR prefix.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @Description 用户-获取用户当前账户是否实名认证过
 */
@Logic("用户-获取用户当前账户是否实名认证过")
class AccountVerifyStatusLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    /**
     * Unlike the other calls beside it, this one uses TEMP_SERVER_URL as its host.
     */
    override fun host(): String? {
        return Constants.TEMP_SERVER_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    /**
     * Falls back to an empty map when setParams was never called.
     */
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
        return "/person/account/gm/getIndentityAccount"
    }

    override fun requestType(): Int {
        return 0
    }

}
