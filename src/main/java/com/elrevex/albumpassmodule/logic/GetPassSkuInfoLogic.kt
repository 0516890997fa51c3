/*
 * Sends the params stored by setParams to the specialAllSkuInfo path on the debug server constant
 * and reports the reply. A reply starting with ERROR is reported with code 5 and the prefix
 * stripped; any other reply, including null, gets code 4.
 */
package com.elrevex.albumpassmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("获取PASS sku信息")
class GetPassSkuInfoLogic : BaseNetworkLogic() {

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
        // Only the first "ERROR" is removed, so "ERRORERROR" is reported as "ERROR".
        if (result != null && result.startsWith("ERROR")) {
            markResult(
                5,
                result.replaceFirst("ERROR", "")
            )
        } else {

            markResult(4, result)
        }
    }

    override fun path(): String = "/v3/special/pc/state/pc/specialAllSkuInfo"

    override fun requestType(): Int = 0
}
