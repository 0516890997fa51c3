/*
 * Submits a cashout request. The body comes from setParams, while the token and user id come from
 * setPathParams and are placed in the query when path() is built. Call both setters before the
 * request is built; otherwise the fields keep their empty defaults.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("提现 - 提现")
class WithdrawLogic : BaseNetworkLogic() {

    // 声明消息体
    private var requestBody: String? = ""

    // 用户id
    private var accessUserId: String? = ""

    // 用户token
    private var accessToken: String? = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 4

    /**
     * With access_token "abc" and access_userid 42, this yields
     * /coin/userCashoutAccount?access_token=abc&access_userid=42.
     */
    override fun path(): String = String.format(
        "/coin/userCashoutAccount?access_token=%s&access_userid=%s",
        accessToken,
        accessUserId
    )

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun setPathParams(params: Map<Any, Any>) {
        // Absent or null keys become empty strings; any other value goes through toString.
        this.accessToken = params["access_token"]?.toString() ?: ""
        this.accessUserId = params["access_userid"]?.toString() ?: ""
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    public override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
