/*
 * Requests, from the main host, the PASS ID that was used the last time dynamic content was
 * published, and reports the raw response string.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS动态上传-获取上次发布动态内容的PASS ID")
class GetLastPublishPassIDLogic : BaseNetworkLogic() {

    private var videoID = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setPathParams(params: Map<Any, Any>) {
        // Takes the "videoID" key through toString, or an empty string when the key is absent.
        videoID = params["videoID"]?.toString() ?: ""
    }

    override fun onSuccess(obj: String?) {
        // A response starting with "ERROR" gives code 5 with the first "ERROR" removed; anything
        // else, null included, gives code 4 with the string as it is.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(
                4,
                obj
            )
        }
    }


    override fun path(): String {
        return "/v1/special/app/lastPASpecial"
    }

    override fun requestType(): Int {
        return 0
    }
}
