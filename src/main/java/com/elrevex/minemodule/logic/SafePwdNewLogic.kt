/*
 * Sets a first safety password for a wallet; unlike the change flow, the body needs no old_pw or
 * confirm_pw, and the string is forwarded exactly as setParams received it.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 账号信息-安全密码-设置新的安全密码. JSON body wallet_id, new_pw.
 */
@Logic("账号信息-安全密码-设置新的安全密码")
class SafePwdNewLogic : BaseNetworkLogic() {

    private var requestBody: String? = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        // setParams takes a non-null String, so the body here is either the caller's JSON or the
        // initial empty string.
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.ACCOUNT_SAFE_PWD_NEW
    }

    override fun requestType(): Int {
        // Same value as the other JSON-body logics here.
        return 4
    }
}
