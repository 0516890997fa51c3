/*
 * Saves a new display order for ambers: setParams stores the JSON body, setPathParams stores the
 * credentials, and path() puts them into the URL template, so setPathParams has to run before
 * path() is read.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-琥珀更改排序. JSON body {"setOrderList": [{amberId, bestAlbumOrder}]}; path params access_userid, access_token.
 */
@Logic("我的-琥珀更改排序")
class SetAmberOrderLogic : BaseNetworkLogic() {
    private var requestBody: String = ""
    private var accessUserId: String = ""
    private var accessToken: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * Token goes first, user id second: access_token "t1" and access_userid "u9" give
     * format(template, "t1", "u9").
     */
    override fun path(): String = String.format(RequestUrls.MINE_SET_ORDER_AMBER, accessToken, accessUserId)

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: Map<Any, Any>) {
        // A missing key yields "" through orEmpty rather than "null".
        accessUserId = params["access_userid"]?.toString().orEmpty()
        accessToken = params["access_token"]?.toString().orEmpty()
    }

    override fun networkBodyParams(): Pair<String, MutableMap<String, String>?> {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType(): Int = 4
}
