/*
 * Sends a caller-supplied raw body to a fixed external token-verify host with request type 4. It
 * attaches a Basic Authorization header built from a fixed credential string. The reply is mapped
 * like the other logics: an "ERROR" prefix gives code 5, and anything else gives code 4.
 */
package com.syrovio.amber.loginmodule.logic

import android.util.Base64
import android.util.Pair
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("登录操作-获取手机号")
class GetPhoneNumberLogic : BaseNetworkLogic() {

    override fun host(): String {
        return "https://api.verification.jpush.cn/"
    }

    override fun path(): String {
        return "/v1/web/loginTokenVerify"
    }

    override fun requestType(): Int {
        return 4
    }
    private var requestBody :String = ""

    /**
     * Takes a String rather than a map; this body is passed verbatim as the first element of the
     * pair below.
     */
    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> {
        val base64 = Base64.encodeToString(
            "YOUR_APP_KEY:YOUR_MASTER_SECRET".toByteArray(),
            Base64.DEFAULT)
        // Base64.DEFAULT inserts line breaks, which would split the header value, so newlines are
        // stripped before the value is used.
        val Authorization = base64.replace("\\","").replace("\n","")
        return Pair.create(requestBody,hashMapOf("Authorization" to "Basic $Authorization"))
    }

    override fun onSuccess(obj: String?) {
        // A null reply skips the error branch and reports code 4 with null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5,obj.replaceFirst("ERROR",""))
        } else {
            markResult(4,obj)
        }
    }

}
