/*
 * Posts the caller's parameters to the WeChat bind endpoint under /user/userApp through
 * BaseNetworkLogic and turns the reply string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @Path      com/elrevex/accountinfomodule/logic/BindWeChatLogic
 */
@Logic("我的-个人信息修改-绑定微信")
class BindWeChatLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/user/userApp/bindWechat"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // If setParams was never called, an empty map is sent, and the stored map itself is
        // returned rather than a copy.
        return (params ?: HashMap())
    }

    override fun onSuccess(obj: String?) {
        // A reply prefixed with ERROR becomes code 5 with the prefix removed; every other reply,
        // null included, becomes code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }


}
