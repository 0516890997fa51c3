/*
 * Requests the groupMain path with request type 0. The map from setParams is passed as the
 * parameters, and the reply is reported through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组聊天-获取指定群的群管理相关设置信息")
class GroupManagerSettingLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params

    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(result: String?) {
        // Only text that starts with ERROR is marked 5. A null reply falls to the else branch and
        // is marked 4 as null.
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/group/groupMain"
    }

    override fun requestType(): Int {
        return 0
    }
}
