/*
 * Posts the JSON body stored by setParams to the upgrade address, whose query part is filled from
 * the token and user id that setPathParams takes. The base class reads host, path, body and
 * requestType and passes the reply to onSuccess.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-申请升级: asks for the upgrade to a subscription creator. The body is JSON; access_token and access_userid go in the path's query
 * (setPathParams before path()).
 */
@Logic("我的-申请升级")
class ApplyUpgradeLogic : BaseNetworkLogic() {
    private var body = ""
    private var accessToken = ""
    private var accessUserId = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * format fills the address's placeholders in order, token first and user id second; until
     * setPathParams runs, both are empty strings.
     */
    override fun path(): String = RequestUrls.MINE_APPLY_UPGRADE.format(accessToken, accessUserId)

    override fun setParams(params: String) {
        body = params
    }

    override fun setPathParams(params: Map<Any, Any>) {
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserId = params["access_userid"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> = Pair(body, null)

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType(): Int = 4
}
