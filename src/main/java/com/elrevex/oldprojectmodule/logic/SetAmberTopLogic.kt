/*
 * Pins an amber item by sending a parameter map, not a body string, to the set-top endpoint. The
 * map is stored by setParams and returned by networkParams; the request type here is 0.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-琥珀置顶")
class SetAmberTopLogic : BaseNetworkLogic() {
    private var params:Map<Any,Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Returns a new empty map when setParams was never called, so the request goes out with no
     * parameters rather than failing.
     */
    override fun networkParams(): Map<Any, Any> {
        return  params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun path(): String {
        return "v1/special/setAmberTop"
    }

    override fun requestType(): Int = 0
}
