package com.elrevex.homemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 首页-信息. Query params access_userid, access_token; data is the home page's head: its slides or short plays and the coming poster (HomeHeaderEntity).
 */
@Logic("首页-信息")
class HomeHeaderLogic : BaseNetworkLogic() {
    private var params: Map<Any?, Any?>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_HOME_HEADER_URL

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
