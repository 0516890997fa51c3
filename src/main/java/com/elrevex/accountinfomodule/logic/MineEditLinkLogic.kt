/*
 * Sends the map given to setParams, or an empty map, to /userLink/list and reports the reply
 * through markResult, marking an ERROR-prefixed body 5 with the prefix removed and anything else
 * 4.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 功能描述:编辑社交链接
 */
@Logic(value = "我的-编辑社交链接")
class MineEditLinkLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * The fallback keeps this non-null even if setParams was skipped.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/userLink/list"

    override fun requestType(): Int = 0
}
