/*
 * Posts the caller's key/value map to the amber-delete path on the main server host using request
 * type 7. A leading ERROR in the reply yields code 5 with the remaining text; any other reply
 * yields code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

import java.util.HashMap

@Logic("我的-删除AMBER")
class DeleteAmberLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun path(): String {
        return "v1/amber/my/delAmber"
    }
    override fun networkParams(): Map<Any, Any> {
        // If setParams was never called, an empty map is sent instead of failing.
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
