/*
 * Declares the request to the email verification-code endpoint on Constants.SERVER_DEBUG_URL with
 * request type 0, passing the caller's params through unchanged. The reply is split on an "ERROR"
 * prefix into code 5 or code 4.
 */
package com.syrovio.amber.loginmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("邮箱登录-获取邮箱验证码")
class GetEmailVerifyCodeLogic : BaseNetworkLogic() {

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/user/send/email/code"
    }

    override fun requestType(): Int {
        return 0
    }
    private var params : Map<Any,Any>? = null

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // Sends an empty map if setParams was never called.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORbad email" reports code 5 with "bad email"; a null body fails this
        // check and reports code 4 with null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5,obj.replaceFirst("ERROR",""))
        } else {
            markResult(4,obj)
        }
    }
}
