/*
 * Requests the PASS list for the caller's parameters and turns the server's text reply into a
 * result. The parameter map comes only from setParams; without that call an empty map is used.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 查询当前聊天对象所拥有的PASS列表
 */
@Logic("IM-获取当前聊天对象PASS列表")
class QueryPassOptionListLogic : BaseNetworkLogic() {

    /**
     * Remains null until setParams; networkParams then returns an empty map.
     */
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: hashMapOf()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORtimeout" marks 5 with "timeout", because just the first "ERROR" is removed. Any
        // reply not starting with it, or null, marks 4 unchanged.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/im/getSpecialList"
    }

    override fun requestType(): Int {
        return 0
    }

}
