/*
 * Sends the caller's address fields to the address-update endpoint and maps the text reply to a
 * result. If setParams was not called before the request, an empty parameter map is sent.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 修改当前用户的收货地址
 */
@Logic("用户-修改收货地址")
class ModifyAddressLogic : BaseNetworkLogic() {

    /**
     * Null until setParams assigns it; networkParams then returns an empty map.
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
        // For a reply like "ERRORinvalid phone", 5 is marked with "invalid phone", since only the
        // first "ERROR" is removed. Otherwise, including a null reply, 4 is marked with the reply
        // unchanged.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/user/useraddress/update"
    }

    override fun requestType(): Int {
        return 0
    }

}
