/*
 * Sends a body to the recommend red-envelope path; the query holds the token, user id and creator
 * copied from the path params. Call order matters: setPathParams must come before path() is read,
 * and setParams before networkBodyParams, or the missing parts stay empty.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("积分 - 领取红包")
class FetchRecommendRedEnvelopesLogic : BaseNetworkLogic() {
    private var requestBody: String? = ""

    private var accessToken: String = ""
    private var accessUserid: String = ""
    private var creator: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * Type 4 is what each logic here that sends a body through networkBodyParams returns.
     */
    override fun requestType(): Int = 4

    override fun path(): String = String.format(
        "/coin/fetchRecommendRedEnvelopes?access_token=%s&access_userid=%s&creator=%s",
        accessToken,
        accessUserid,
        creator
    )

    /** The path values (token, user id and the call's own keys) come from the caller's path params; a missing key stays empty. */
    override fun setPathParams(params: Map<Any, Any>) {
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserid = params["access_userid"]?.toString() ?: ""
        // A creator given as a number is sent as its toString text; if it is absent, the query
        // ends in creator= with nothing after it.
        creator = params["creator"]?.toString() ?: ""
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
