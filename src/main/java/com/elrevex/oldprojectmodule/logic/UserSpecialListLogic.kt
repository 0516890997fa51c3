/*
 * Requests the user's special list for the program tab with the caller's params, or with an empty
 * map if setParams was not called. The raw reply is handed to markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-获取用户项目tab下专辑列表")
class UserSpecialListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 0

    override fun path(): String = "/v1/special/program/userSpecialList"

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> = params ?: HashMap()

    public override fun onSuccess(obj: String?) {
        // Because startsWith was already checked, replaceFirst strips only that leading prefix.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
