/*
 * Updates a pass's AR video by sending a raw string body to /v1/special/app/updAr with requestType
 * 4; setParams stores the body, networkBodyParams hands it over, and onSuccess reports the reply.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS - 修改PASS的AR视频")
class ChangePassArVideoLogic : BaseNetworkLogic() {
    /**
     * Starts empty, so a request built before setParams sends an empty body.
     */
    private var requestBody: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/special/app/updAr"
    }

    override fun requestType(): Int {
        return 4
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> {
        // The second element of the pair is always null here.
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
