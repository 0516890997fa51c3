/*
 * Requests /userCard/pendingApplyCardCount with the setParams map as network params and request
 * type 0, then returns the reply text as status 4, or as status 5 without its ERROR prefix.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("首页TAB-PASS列表-获取待处理的求赠数量")
class GetToDoRequestCardCountLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Without a prior setParams call, an empty HashMap is sent.
     */
    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/userCard/pendingApplyCardCount"

}
