/*
 * Loads one page of the user's channel browse history. The paging and token values come in through
 * setParams and go out via networkParams, and onSuccess hands the text on as result 4, or as
 * result 5 when it starts with "ERROR".
 */
package com.elrevex.creator.logic.subscribe

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 订阅频道-浏览记录列表. Query params access_userid, access_token, pageNum, pageSize; success data is a page {data: [ChannelListEntity with broseRecordId], totalPage}.
 */
@Logic("订阅频道-浏览记录列表")
class ChannelBrowseListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // Returns an empty map before setParams, so no page number is sent.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For "ERRORpage 9 missing" the result is 5 with "page 9 missing"; other replies, null
        // included, give 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_CHANNEL_LOOK_HISTORY
    }

    override fun requestType(): Int {
        return 0
    }
}
