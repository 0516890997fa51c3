/*
 * Sends its data in two parts with request type 4. setPathParams fills four fields that path
 * formats into a query string. setParams stores a raw body that networkBodyParams sends with a
 * null second element. The reply goes to markResult as 5 with the ERROR prefix removed, or as 4.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-认证")
class IdentityUserLogic : BaseNetworkLogic() {
    private var requestBody = ""
    private var accessUserId = ""
    private var accessToken = ""
    private var idCard = ""
    private var nameCard = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // The fields are read when path is called, so setPathParams must run first; otherwise
        // every placeholder is formatted as an empty string.
        return "user/updateRealName?access_token=%s&access_userid=%s&idCard=%s&nameCard=%s".format(
            accessToken,
            accessUserId,
            idCard,
            nameCard
        )
    }

    override fun setParams(params: String) {
        this.requestBody = params
    }

    override fun setPathParams(params: Map<Any, Any>) {
        // A missing or null key gives "", and any other value goes through toString, so
        // {access_userid=7} sets accessUserId to "7".
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
        idCard = params["idCard"]?.toString() ?: ""
        nameCard = params["nameCard"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> {
        return Pair(this.requestBody, null)
    }

    override fun onSuccess(result: String?) {
        if (result != null && result.startsWith("ERROR")) {
            markResult(5, result.replaceFirst("ERROR", ""))
        } else {
            markResult(4, result)
        }
    }

    override fun requestType(): Int {
        return 4
    }
}
