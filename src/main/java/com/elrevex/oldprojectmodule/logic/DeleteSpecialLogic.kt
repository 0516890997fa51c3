/*
 * Posts the caller's parameter map to the project delete path on the main server host, with
 * request type 7. An ERROR-prefixed reply becomes code 5 holding the text after the prefix; any
 * other reply becomes code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

import java.util.HashMap

@Logic("我的-删除我的项目")
class DeleteSpecialLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun path(): String {
        return "/v1/special/del"
    }
    override fun networkParams(): Map<Any, Any> {
        // Without a prior setParams call, an empty map is sent.
        return params?:HashMap()
    }
    override fun onSuccess(obj: String?) {
        if(obj!=null && obj.startsWith("ERROR")){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun requestType(): Int {
        return 7
    }
}
