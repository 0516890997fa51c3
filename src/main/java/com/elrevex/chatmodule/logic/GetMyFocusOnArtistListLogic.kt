/*
 * Posts the body string given to setParams to the follow list path on the configured host with
 * request type 4, then marks the answer: code 5 for text starting with "ERROR", code 4 otherwise.
 */
package com.elrevex.chatmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("关注-创作者-我关注的创作者列表")
class GetMyFocusOnArtistListLogic : BaseNetworkLogic() {
    /**
     * Empty until setParams is called; the body is sent exactly as given.
     */
    private var requestBody: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/user/follow/list"
    }

    override fun requestType(): Int {
        return 4
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, mutableMapOf())

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // replaceFirst removes only the leading "ERROR", so "ERRORtoken expired" is marked as
            // "token expired".
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
