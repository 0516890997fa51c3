package com.elrevex.creator.logic.copyright

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 封藏-版权码钱包-版权码核销
 */
@Logic("封藏-版权码钱包-版权码核销")
class UseCopyrightCodeLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/digitalCard/codeVerification"

    /**
     * Empty map if setParams was never called.
     */
    override fun networkParams(): Map<Any, Any> = params ?: HashMap()

    override fun requestType(): Int = 1

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun onSuccess(obj: String?) {
        // Only the first "ERROR", which is the prefix here, is removed.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
