/*
 * Sends the params stored by setParams to the userSpecialList path on the debug server constant
 * and reports the reply. A reply starting with ERROR is reported with code 5 and the prefix
 * stripped; any other reply, including null, gets code 4.
 */
package com.elrevex.albumpassmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-根据类型获取PASS列表")
class GetPassListByTypeLogic : BaseNetworkLogic() {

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

    override fun onSuccess(result: String?) {
        // Example: "ERROR timeout" is reported as code 5 with " timeout".
        if (result != null && result.startsWith("ERROR")) {
            markResult(
                5,
                result.replaceFirst("ERROR", "")
            )
        } else {

            markResult(4, result)
        }
    }

    override fun path(): String = "/v1/special/web/userSpecialList"

    override fun requestType(): Int = 0
}
