/*
 * Describes one router call to RequestUrls.GET_AMBER_FILTER_TAB with a fixed host, path and
 * request type. setParams stores the query map, networkParams hands it to the base class, and
 * onSuccess sorts the raw reply by its leading marker.
 */
package com.elrevex.ambermodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 首页TAB-琥珀-获取琥珀分类tab. Query params access_userid, access_token; the category tabs of the amber market (AmberTabInfo list).
 */
@Logic("首页TAB-琥珀-获取琥珀分类tab")
class AmberFilterTabLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Until setParams runs, the call goes out with an empty map rather than null.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A reply such as "ERRORtoken expired" is marked 5 with "token expired". Any other reply,
        // null included, is marked 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_AMBER_FILTER_TAB
    }

    override fun requestType(): Int {
        return 0
    }
}
