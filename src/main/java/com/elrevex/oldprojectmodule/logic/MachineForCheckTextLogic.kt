/*
 * Posts a raw string body from setParams to the verifyShareText path with request type 4. The
 * reply is reported through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("机器审核-文字审核")
class MachineForCheckTextLogic : BaseNetworkLogic() {
    private var requestBody = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: String) {
        this.requestBody = params
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> {
        // The stored body is sent unchanged; if setParams was never called, an empty string is
        // sent.
        return Pair(this.requestBody, null)
    }

    override fun onSuccess(result: String?) {
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun path(): String {
        return "/v1/special/verifyShareText"
    }

    override fun requestType(): Int {
        return 4
    }
}
