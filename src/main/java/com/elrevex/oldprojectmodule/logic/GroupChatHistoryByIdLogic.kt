/*
 * Sends a raw string body to the BBS list path with request type 4. setParams stores the body, and
 * the reply is reported through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-根据群组ID查询对应的聊天列表")
class GroupChatHistoryByIdLogic : BaseNetworkLogic() {
    /**
     * The body starts empty, so a request made before setParams sends an empty body.
     */
    private var requestBody = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: String) {
        this.requestBody = params
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> {
        // The second element of the pair is null, so no map is supplied alongside the body string.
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
        return "/v1/bbs/list"
    }

    override fun requestType(): Int {
        return 4
    }
}
