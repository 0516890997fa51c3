/*
 * Sends the raw string given to setParams as the request body, with the access token and user id
 * in the query string. It then routes the reply: text starting with ERROR is reported as type 5
 * with that prefix removed, and anything else as type 4. setPathParams must run before path() is
 * built, or both query values stay empty.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 首次开通会员
 */
@Logic("我的-首次开通试运营")
class OpenFirstMemberLogic : BaseNetworkLogic() {

    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""

    override fun host(): String {

        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {

        return String.format(
            "/v1/member/openFirstMember?access_token=%s&access_userid=%s",
            accessToken,
            accessUserId
        )
    }

    override fun setParams(requestBody: String) {

        this.requestBody = requestBody
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {

        // A missing key gives an empty string, not the text null, so the query still has both
        // names.
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String, MutableMap<String, String>?> {

        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {

        // Example: a reply of ERRORno quota is passed on as no quota; a null reply takes the else
        // branch and is passed on as null.
        if (obj?.startsWith("ERROR") == true) {

            markResult(
                type = 5,
                obj = obj.replaceFirst("ERROR", "")
            )
        } else {

            markResult(
                type = 4,
                obj = obj
            )
        }
    }

    override fun requestType(): Int {

        return 4
    }
}
