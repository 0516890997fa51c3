/*
 * Sends the caller's parameters as a request to the card-parameter endpoint and turns the text
 * reply into a logic result. setParams must run first, or an empty parameter map is sent.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * NFC卡片识别获取PASS卡参数信息
 */
@Logic("NFC卡识别-根据卡片内容获取PASS卡参数信息")
class GetNfcCardArgumentLogic : BaseNetworkLogic() {

    /**
     * Stays null until setParams runs; networkParams then falls back to an empty map.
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
        // A reply such as "ERRORbad card" marks 5 with "bad card", since only the first "ERROR" is
        // removed. Any other reply, including null, marks 4 unchanged.
        if(obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return "/passCard/getCardPath"
    }

    override fun requestType(): Int {
        return 0
    }
}
