/*
 * Calls /push/setReadAll with the setParams map, or an empty map when none was set, and reports
 * the reply through markResult: 5 with the prefix removed when it starts with ERROR, 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:一键已读所有通知消息
 */
@Logic(value = "我的-通知列表-一键已读所有通知消息")
class ReadAllNotificationMsgLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            // The check is case-sensitive, so a reply starting with "error" is marked 4.
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/push/setReadAll"

    override fun requestType(): Int = 0

}
