/*
 * Sends the map from setParams as request parameters to the encryption address and passes the
 * server's reply to markResult. Without setParams an empty map is sent.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 加密-调用接口加密字符串. Form params user_uuid, str1, str2; success data holds the encrypted str1 and str2.
 */
@Logic("加密-调用接口加密字符串")
class EncryptParamsLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * A null map is replaced by an empty HashMap, so the request goes out with no parameters.
     */
    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.COMMON_ENCRYPTION_PARAMS_URL
    }

    override fun requestType(): Int {
        return 1
    }
}
