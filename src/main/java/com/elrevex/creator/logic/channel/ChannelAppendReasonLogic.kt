/*
 * Sends a body string to GET_CHANNEL_APPEND: setParams stores it, path formats the login token and
 * user id into the URL, and onSuccess turns the answer into a result.
 */
package com.elrevex.creator.logic.channel

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者-追加原因: adds a reason to a refused application
 */
@Logic(" 创作者-追加原因")
class ChannelAppendReasonLogic : BaseNetworkLogic() {
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * If no login info is present, String.format writes "null" for both values.
     */
    override fun path(): String =
        String.format(RequestUrls.GET_CHANNEL_APPEND, getUserLoginInfo()?.tokens?.access_token, getUserLoginInfo()?.id)

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? = Pair(requestBody, null)

    /**
     * An answer such as "ERRORno reason" becomes result 5 with "no reason"; any other answer, null
     * included, is passed on unchanged as 4.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType() = 4
}
