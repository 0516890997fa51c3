/*
 * Marks a chat conversation as read on the server using the caller's parameters and maps the text
 * reply to a result. If setParams was not called, an empty parameter map is sent.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 进入聊天会话后,将会话设置为已读
 */
@Logic("IM-已读消息-进入聊天会话后将会话置为已读")
class ReadChatLogic : BaseNetworkLogic() {

    /**
     * Null until setParams runs, when networkParams falls back to an empty map.
     */
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: hashMapOf()
    }

    override fun onSuccess(obj: String?) {
        // A reply of "ERRORdenied" marks 5 with "denied", since only the first "ERROR" is
        // stripped; other replies and null mark 4 as received.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/im/setImMsgRead"
    }

    override fun requestType(): Int {
        // Returns 1, where the other network logics here return 0.
        return 1
    }
}
