/*
 * Sends a raw body string to the report path on the main host. setParams stores the body, and
 * networkBodyParams pairs it with a null second element.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者主页-动态-举报操作")
class DynamicReportLogic : BaseNetworkLogic() {

    private var params: String? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/userActivity/report"
    }

    override fun setParams(requestBody: String) {
        this.params = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        // If setParams was never called, the pair is (null, null).
        return Pair(params, null)
    }

    override fun onSuccess(obj: String?) {
        // replaceFirst strips only the leading ERROR that the check just found, and leaves any
        // later ERROR in the text.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 4
    }
}
