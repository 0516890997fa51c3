/*
 * Fills in BaseNetworkLogic's host, path, request-type and parameter hooks for one network call,
 * and once onSuccess receives the response text, reports it through markResult with one of two
 * codes depending on an ERROR prefix.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-音乐人主页-聊天会话-获取所有单聊会话列表")
class GetSubTotalChatConversationLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null
    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/chatFriend/chat/list"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // When setParams has not run, a new empty HashMap is returned each time, so the request
        // carries no parameters.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example "ERROR no data" is marked as code 5 with " no data"; null or any other reply
        // is marked as code 4 as received.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR",""))
        } else {
            markResult(4, obj)
        }
    }
}
