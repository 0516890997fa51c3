/*
 * Gives BaseNetworkLogic one labelled, paged list request on the main host with request type 0,
 * using the map from setParams for the page fields. The reply becomes result 4 as it stands, or
 * result 5 without its leading "ERROR".
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 藏宝阁-获取我的藏宝阁列表. Query params access_userid, access_token, page, size; success data is a page of the user's treasures ({data: ItemTreasureInfo list, totalPage}).
 */
@Logic("藏宝阁-获取我的藏宝阁列表")
class GetMyTreasureListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // A fresh empty HashMap stands in before setParams, so no paging fields are sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORpage" yields markResult(5, "page").
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_MY_TREASURE_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
