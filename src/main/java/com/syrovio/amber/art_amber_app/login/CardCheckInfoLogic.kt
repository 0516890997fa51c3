/*
 * Queries a card's authenticity check info. The access token and user id are put into the query
 * string of the path, while the other parameters travel separately through networkParams.
 * setPathParams must run before path() is read, because path() formats the two fields each time it
 * is called. onSuccess then splits error replies from successful ones.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: PASS-查询卡片正版验证信息
 */
@Logic("PASS-查询卡片正版验证信息")
class CardCheckInfoLogic : BaseNetworkLogic() {
    /**
     * Both values start empty, and a missing or null map entry resets them to empty, so the path
     * then carries blank values.
     */
    private var accessToken: String = ""
    private var accessUserId: String = ""
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/userCard/getCardCheckInfo?access_token=%s&access_userid=%s".format(
        accessToken, accessUserId)

    override fun requestType() = 1

    override fun setPathParams(params: Map<Any, Any>) {
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserId = params["access_userid"]?.toString() ?: ""
    }

    /**
     * Forwards the map to the base implementation and also keeps it for networkParams.
     */
    override fun setParams(params: MutableMap<Any, Any>) {
        super.setParams(params)
        this.params = params
    }

    /**
     * Falls back to a new empty map when setParams was never called.
     */
    override fun networkParams(): MutableMap<Any, Any> = this.params ?: mutableMapOf()

    override fun onSuccess(obj: String?) {
        // For example, "ERRORinvalid" yields result 5 with "invalid". Any other reply, including
        // null, goes to result 4 unchanged.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
