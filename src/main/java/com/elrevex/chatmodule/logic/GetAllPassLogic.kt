/*
 * Sends parameters to /im/fansSpecialDropDown with request type 0 and forwards the raw response
 * string without parsing it: code 5 with the ERROR prefix removed, otherwise code 4.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-工作台智能消息-查询当前所有的PASS列表")
class GetAllPassLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            // Because startsWith has already matched, replaceFirst removes exactly the leading
            // five characters, so "ERRORbusy" gives "busy".
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/im/fansSpecialDropDown"
    }

    override fun requestType(): Int {
        return 0
    }
}
