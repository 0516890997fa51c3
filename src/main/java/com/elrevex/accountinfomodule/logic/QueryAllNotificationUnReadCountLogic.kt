/*
 * Fetches the unread notification count from /push/unreadCount; setParams stores the map that
 * networkParams returns, defaulting to an empty map, and onSuccess passes the raw reply to
 * markResult without parsing the count, marking ERROR-prefixed replies 5.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述: 查询所有未读通知的数量
 */
@Logic(value = "我的-通知列表-查询所有未读通知的数量")
class QueryAllNotificationUnReadCountLogic : BaseNetworkLogic() {

    /**
     * Null until the first setParams call, which replaces it wholesale.
     */
    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/push/unreadCount"

    override fun requestType(): Int = 0

}
