/*
 * Describes one network call by overriding BaseNetworkLogic's hooks for host, path, request type
 * and parameters, then turns the response string passed to onSuccess into a single markResult
 * call.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-PASS列表-隐藏的PASS列表")
class GetHidePassListLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null
    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/im/hiddenSpecial"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // Falls back to a new empty HashMap on each call when setParams was never called.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A reply such as "ERROR timeout" gives markResult(5, " timeout"); null or any other text
        // goes to code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR",""))
        } else {
            markResult(4, obj)
        }
    }
}
