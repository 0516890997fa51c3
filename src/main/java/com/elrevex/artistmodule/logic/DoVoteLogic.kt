/*
 * Carries a caller-built JSON text as the body of the vote request and maps the reply to a result
 * code: 5 for a reply tagged ERROR, 4 otherwise.
 */
package com.elrevex.artistmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-用户投票. Body: the JSON of a DoVoteRequest; casts the user's vote for an amber.
 */
@Logic("艺术家-用户投票")
class DoVoteLogic : BaseNetworkLogic() {

    /**
     * Stays the empty string it starts with until setParams stores the caller's JSON, so setParams
     * must run before the request is sent.
     */
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.ARTIST_DO_VOTE_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, HashMap())

    override fun requestType(): Int = 4

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the leading tag is cut: "ERRORtimeout" yields code 5 with "timeout".
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
