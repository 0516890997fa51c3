/*
 * Loads a user list from getUsersBySpecialId; the caller's map from setParams supplies the request
 * parameters and the response string is passed on through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @describe: PASS用户列表
 */
@Logic("PASS详情-PASS用户数量-列表")
class PassUserListLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        // startsWith and replaceFirst act on the same prefix, so only the leading ERROR is
        // stripped: ERRORERRORx becomes ERRORx.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun path() = "/userCard/getUsersBySpecialId"

    override fun requestType() = 0
}
