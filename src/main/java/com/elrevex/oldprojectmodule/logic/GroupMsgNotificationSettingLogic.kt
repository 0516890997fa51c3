/*
 * Sends the map from setParams to the setGroupUserStatus path with request type 0. The reply is
 * marked 5 with its ERROR prefix stripped, or 4 as received.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-群管理-消息免打扰设置")
class GroupMsgNotificationSettingLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    /**
     * Stores the caller's map itself rather than a copy, and networkParams hands back that same
     * object.
     */
    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/group/setGroupUserStatus"
    }

    override fun requestType(): Int {
        return 0
    }
}
