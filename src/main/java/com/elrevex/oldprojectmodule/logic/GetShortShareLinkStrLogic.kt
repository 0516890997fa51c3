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
        this.params = params
    }

    /**
     * Returns an empty map until setParams is called.
     */
    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * The reply body is not read. Success carries the caller's "sourceUrl" param as text, or ""
     * when it is absent.
     */
    override fun onSuccess(obj:String?) {
       markResult(4, params?.get("sourceUrl")?.toString()?:"")
    }
}
