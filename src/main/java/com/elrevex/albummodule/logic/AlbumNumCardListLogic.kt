/*
 * Requests an album's number cards through BaseNetworkLogic and tags the raw response body.
 * NumberCardViewModel passes the same @Logic name to LogicRouter.asynExecute.
 */
package com.elrevex.albummodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 专辑-获取数字卡片列表. Query params access_userid, access_token, special_id; data is the album's number cards (ItemNumCardInfo list).
 */
@Logic("专辑-获取数字卡片列表")
class AlbumNumCardListLogic : BaseNetworkLogic() {
    private var params: Map<Any?, Any?>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_NUM_CARD_URL

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        // Empty map until setParams has run.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A body "ERROR no album" is marked with code 5 as " no album", because only the first
        // ERROR is dropped. Any other body, null too, gets code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
