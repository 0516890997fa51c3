/*
 * Mutes a given group user by calling /group/userMuted with requestType 1; parameters come from
 * the map given to setParams, and the reply is sorted by its ERROR prefix into code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 群组聊天-禁言指定用户
 */
@Logic("BBS-群组聊天-禁言指定用户")
class CloseUserTalkLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/group/userMuted"
    }

    override fun requestType(): Int {
        return 1
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // For "ERRORmuted already", the message passed on is "muted already".
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
