/*
 * Publishes a state by posting a caller-built body string to the publish path, with the access
 * token and user id carried in the query string. Callers set the body through setParams and the
 * credentials through setPathParams before the request is built, because path() reads the
 * credentials each time it is called.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS-发布")
class PassPublishLogic : BaseNetworkLogic() {
    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""
    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun path(): String =
        String.format(
            "/v1/special/state/publish?access_token=%s&access_userid=%s",
            accessToken,
            accessUserId
        )

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: Map<Any, Any>) {
        // A missing key or a null value leaves the field as an empty string, so the query then
        // reads access_token=&access_userid=.
        accessUserId = params["access_userid"]?.toString().orEmpty()
        accessToken = params["access_token"]?.toString().orEmpty()
    }

    override fun networkBodyParams(): Pair<String, MutableMap<String, String>?> {
        return Pair(requestBody, null)


    }

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }


    override fun requestType() = 4
}
