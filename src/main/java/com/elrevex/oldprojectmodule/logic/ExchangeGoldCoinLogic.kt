/*
 * Sends a body to the gold-coin exchange path with four query values (token, user id, rmbAmount
 * and operate), all read from the path params. path() formats the fields when it is read, so
 * setPathParams has to come first or each value is blank.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("积分 - 兑换金币")
class ExchangeGoldCoinLogic : BaseNetworkLogic() {
    private var requestBody: String? = ""

    private var accessToken: String = ""
    private var accessUserid: String = ""
    private var rmbAmount: String = ""
    private var operate: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 4

    override fun path(): String = String.format(
        "/coin/exchangeGoldCoin?access_token=%s&access_userid=%s&rmbAmount=%s&operate=%s",
        accessToken,
        accessUserid,
        rmbAmount,
        operate
    )

    /** The path values (token, user id and the call's own keys) come from the caller's path params; a missing key stays empty. */
    override fun setPathParams(params: Map<Any, Any>) {
        accessToken = params["access_token"]?.toString() ?: ""
        accessUserid = params["access_userid"]?.toString() ?: ""
        // Values are put in as toString text, so a number 10 and the string 10 give the same
        // query.
        rmbAmount = params["rmbAmount"]?.toString() ?: ""
        operate = params["operate"]?.toString() ?: ""
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The body is the only payload; the map half of the pair is null.
     */
    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
