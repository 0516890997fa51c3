/*
 * Requests the red-dot list from /v1/redDot/getRedDotList: setParams stores the caller's map,
 * networkParams returns it or an empty map, and onSuccess reports the reply through markResult
 * with 5 for an ERROR-prefixed body and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 功能描述:获取小红点列表
 */
@Logic(value = "我的-小红点DELETE")
class GetUnReadNotificationCountLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun requestType(): Int = 0

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            // For the reply "ERRORtimeout" this records 5 with "timeout".
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/v1/redDot/getRedDotList"
}
