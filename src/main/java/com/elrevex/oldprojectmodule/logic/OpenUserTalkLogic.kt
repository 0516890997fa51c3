/*
 * Posts the map given to setParams to the userRemoveMuted group path with request type 1. The
 * reply is reported as type 5 with the ERROR prefix removed when it starts with ERROR, and as type
 * 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 开通群组 - 某个人的发言权
 */
@Logic("BBS-群组聊天-解除禁言指定用户")
class OpenUserTalkLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null

    override fun host(): String {

        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {

        return "/group/userRemoveMuted"
    }

    override fun setParams(params: MutableMap<Any, Any>) {

        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {

        // If setParams was never called, the request goes out with an empty map instead of failing
        // on the null field.
        return if (this.params == null) {
            mutableMapOf()
        } else {
            this.params!!
        }
    }

    override fun requestType(): Int {

        return 1
    }

    override fun onSuccess(obj: String?) {

        if (obj?.startsWith("ERROR") == true) {

            markResult(
                type = 5,
                obj = obj.replaceFirst("ERROR", "")
            )
        } else {

            markResult(
                type = 4,
                obj = obj
            )
        }
    }
}
