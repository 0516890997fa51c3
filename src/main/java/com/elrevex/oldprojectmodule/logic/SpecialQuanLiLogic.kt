/*
 * Asks whether the user may start a project by sending the caller's parameter map to the
 * qualification endpoint. The reply is passed on as code 4, or as code 5 when it starts with
 * "ERROR".
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-获取发起项目的资格")
class SpecialQuanLiLogic : BaseNetworkLogic() {

    private var params:Map<Any,Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * An empty map is used when setParams never ran, so the request carries no parameters.
     */
    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * A reply of "ERROR no" becomes code 5 with " no". A null reply becomes code 4 with null.
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun path(): String {
        return "/v1/user/getSpecialQuali"
    }

    override fun requestType(): Int = 0

}
