/*
 * Sends a caller-supplied body string to the share-add endpoint, with the access token and user ID
 * placed in the path's query string. setPathParams and setParams must both run before the base
 * class calls path() and networkBodyParams(), otherwise empty values are sent. Responses are split
 * on an "ERROR" prefix into codes 5 and 4.
 */
package com.elrevex.musicplayermodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS -添加分享的作品到发现列表中")
class MyPassShareAddLogic: BaseNetworkLogic() {

    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * The values are inserted as they are, so token "abc" and ID "42" give
     * "/v1/explore/share/add?access_token=abc&access_userid=42".
     */
    override fun path(): String = String.format("/v1/explore/share/add?access_token=%s&access_userid=%s", accessToken, accessUserId)

    override fun requestType(): Int = 4

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        // A missing key leaves an empty value, and the request is still built with it.
        this.accessUserId = params["access_userid"]?.toString() ?: ""
        this.accessToken = params["access_token"]?.toString() ?: ""}

    /**
     * The second element is null, so only the raw body string is supplied.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>?> = Pair(requestBody, null)

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            this.markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            this.markResult(4, obj)
        }
    }
}
