/*
 * Describes the market-tab list call to RequestUrls.GET_TAB_AMBER_LIST, which
 * AmberListViewModel.request starts by this @Logic name. That request's map, including tabFilter,
 * customClause and paging, is stored and sent unchanged, and the reply is sorted by its leading
 * marker.
 */
package com.elrevex.ambermodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 首页TAB-琥珀-查询琥珀列表. Query params access_userid, access_token; one page of a market tab's ambers, by tabFilter and customClause (TabAmberInfo).
 */
@Logic("首页TAB-琥珀-查询琥珀列表")
class TabAmberListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // If setParams was never called, the query is an empty map.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A reply like "ERRORtab missing" is marked 5 with "tab missing". All other replies are
        // marked 4 without change.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_TAB_AMBER_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
