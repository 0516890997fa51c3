/*
 * Defines one network call for BaseNetworkLogic by overriding its host, path, request-type and
 * parameter hooks, and passes the response string given to onSuccess on to markResult with a code
 * chosen by an ERROR prefix check.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-根据对方的userID 查询他的音乐圈ID等相关信息")
class GetMusicCircleInfoByIDLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null
    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/bbs/getGroup"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // A map set by setParams is handed out as is; otherwise each call returns a new empty map,
        // so entries put into it are not kept.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A null response skips the prefix check and is marked with code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR",""))
        } else {
            markResult(4, obj)
        }
    }
}
