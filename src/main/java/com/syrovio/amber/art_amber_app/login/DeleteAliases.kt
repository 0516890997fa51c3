/*
 * Deletes the push alias of the logged-in user by calling the push provider's device API directly
 * rather than the app server. The path is built from the current user's id. networkBodyParams
 * attaches an HTTP Basic Authorization header next to the stored body string. onSuccess passes
 * every reply through as result 4, with no error check.
 */
package com.syrovio.amber.art_amber_app.login

import android.util.Base64
import android.util.Pair
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: 极光-别名删除
 */
@Logic("极光-别名删除（server）")
class DeleteAliases : BaseNetworkLogic() {
    private var requestBody: String = ""

    override fun host(): String = "https://device.jpush.cn/"

    /**
     * With no logged-in user the id is empty, and the path ends at the aliases segment.
     */
    override fun path(): String = "/v3/aliases/${getUserLoginInfo()?.id ?: ""}"

    override fun requestType(): Int = 8

    override fun networkBodyParams(): Pair<String?, MutableMap<String, String>?> {
        // Base64.DEFAULT wraps long output with line breaks, so newlines are stripped to keep the
        // header value on one line.
        val base64 = Base64.encodeToString(
            "YOUR_JPUSH_APP_KEY:YOUR_JPUSH_MASTER_SECRET".toByteArray(),
            Base64.DEFAULT)?.replace("\\", "")?.replace("\n", "")
        return Pair(requestBody, hashMapOf("Authorization" to "Basic $base64"))
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun onSuccess(obj: String?) {
        markResult(4, obj)
    }
}
