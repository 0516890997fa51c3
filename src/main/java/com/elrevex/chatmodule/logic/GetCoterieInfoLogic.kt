/*
 * Fetches the user's group information from /group/getUserGroup and relays the raw reply to the
 * caller.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-工作台圈子-获取圈子信息")
class GetCoterieInfoLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/group/getUserGroup"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * A leading ERROR marks a failure and is cut off before code 5 is reported. All other replies,
     * including null, go out as code 4 unparsed.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else{
            markResult(4, obj)
        }
    }

}
