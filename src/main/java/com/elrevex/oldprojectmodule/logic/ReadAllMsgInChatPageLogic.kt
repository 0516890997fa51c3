/*
 * Asks the server to mark all messages in a group chat as read through setReadMsg, using the
 * caller's parameter map with requestType 0 and passing the reply back through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-聊天页-已读所有消息")
class ReadAllMsgInChatPageLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * The caller's map is sent as the same object, so edits made after setParams still apply.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/group/setReadMsg"

    override fun requestType() = 0
}
