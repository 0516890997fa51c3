/*
 * Queries the full notification list at /push/msgList using the setParams map (or an empty one) as
 * parameters; onSuccess sends an ERROR-prefixed reply to markResult as 5 without its prefix and
 * any other reply as 4.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:查询所有通知信息
 */
@Logic(value = "我的-通知列表-查询所有通知列表")
class QueryAllNotificationMsgListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            // Example: "ERRORno data" is recorded as 5 with "no data".
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/push/msgList"

    override fun requestType(): Int = 0

}
