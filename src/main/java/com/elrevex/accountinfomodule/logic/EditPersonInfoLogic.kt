/*
 * Sends the caller's parameters to /user/userupdate through BaseNetworkLogic and turns the reply
 * string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @Path      com/elrevex/accountinfomodule/logic/EditPersonInfoLogic
 */
@Logic("我的-修改个人信息")
class EditPersonInfoLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/user/userupdate"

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
        // A reply prefixed with ERROR gives code 5 with the prefix removed, e.g. "ERRORname taken"
        // becomes "name taken"; any other reply gives code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }


}
