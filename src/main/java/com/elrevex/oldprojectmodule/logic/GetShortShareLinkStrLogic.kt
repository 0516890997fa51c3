/*
 * Asks /shortUrl/createShopUrl on Constants.SERVER_DEBUG_URL for a short link, using parameters
 * stored by setParams.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/***
 * 获取短链接接口-生成短链接字符串
 */
@Logic("分享-短链接-生成短链接字符串")
class GetShortShareLinkStrLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun path(): String {
        return "/shortUrl/createShopUrl"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        // Replaces any earlier parameters. The last call before the request is the one that
        // counts.
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // A new empty map is returned when nothing was set.
        return params ?: HashMap()
    }

    /**
     * Success carries the server's short link text. A reply that starts with "ERROR" becomes code
     * 5 with the prefix stripped.
     */
    override fun onSuccess(obj:String?) {
        // A null reply skips this check. For example, a reply of "ERRORfull" becomes code 5 with
        // "full".
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
