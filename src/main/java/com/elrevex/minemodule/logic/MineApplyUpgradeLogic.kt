package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-申请升级: the creator's application to upgrade the subscription. Body JSON, path params access_userid, access_token; success data true.
 */
@Logic("我的-申请升级")
class MineApplyUpgradeLogic : BaseNetworkLogic() {
    private var requestBody: String = ""
    private var accessUserId = ""
    private var accessToken = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = String.format(RequestUrls.MINE_APPLY_UPGRADE, accessToken, accessUserId)

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: MutableMap<Any, Any>) {
        accessUserId = params["access_userid"]?.toString() ?: ""
        accessToken = params["access_token"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> = Pair(requestBody, null)

    override fun requestType(): Int = 4

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
