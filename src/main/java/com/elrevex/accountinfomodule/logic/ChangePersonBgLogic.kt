/*
 * Sends the caller's parameters to the background-wall image endpoint through BaseNetworkLogic and
 * turns the reply string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-修改个人信息背景")
class ChangePersonBgLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/user/setBgWallImg"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // If setParams was never called, an empty map is sent.
        return (params ?: HashMap())
    }

    override fun onSuccess(obj: String?) {
        // A reply such as "ERRORtoo large" gives code 5 with "too large"; replies without the
        // prefix are passed on with code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
