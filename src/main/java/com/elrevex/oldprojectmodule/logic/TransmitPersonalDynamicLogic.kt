/*
 * Forwards a personal activity to the retweet path as a raw string body. The body is held from
 * setParams until networkBodyParams wraps it in a Pair whose second map is null. onSuccess then
 * splits the reply into an ERROR result or a normal result.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-动态-转发个人动态")
class TransmitPersonalDynamicLogic : BaseNetworkLogic() {
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/userActivity/retweet"

    override fun requestType(): Int = 4

    /**
     * Call this before the body is read; otherwise the Pair's body is null.
     */
    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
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
