/*
 * Asks the server for a user's muted status in a group chat through getUserMutedStatus, sending
 * the map given to setParams and marking the response string as the result.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-根据ID查询用户禁言状态")
class QueryUserTalkSettingLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        // For ERRORmuted the result is code 5 with the text muted; other bodies pass through with
        // code 4.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/group/getUserMutedStatus"

    override fun requestType() = 0
}
