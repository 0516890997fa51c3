/*
 * Declares the query for one amber's detail, giving the host, path, request type 0 and the stored
 * map to BaseNetworkLogic. It splits replies by a leading ERROR prefix.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-琥珀详情回显查询")
class AmberDetailLogic: BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    /**
     * Only the leading ERROR is stripped, so "ERRORnot found" becomes code 5 with "not found",
     * while a null reply goes to code 4.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")){
            markResult(5, obj.replaceFirst("ERROR",""))
        }else{
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/amber/my/amberDetail"
    }

    override fun requestType(): Int {
        return 0
    }
}
