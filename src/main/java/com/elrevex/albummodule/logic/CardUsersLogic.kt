/*
 * Fetches the holders of the given cards through BaseNetworkLogic and tags the raw body.
 * ExchangeViewModel.askForCards passes the same @Logic name to LogicRouter.asynExecute.
 */
package com.elrevex.albummodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 专辑-索要卡片-卡片拥有者列表. Query params access_userid, access_token, card_ids; data is the users who hold those cards (CardAuthorInfo list).
 */
@Logic("专辑-索要卡片-卡片拥有者列表")
class CardUsersLogic : BaseNetworkLogic() {
    /**
     * Null until setParams is called; networkParams then sends an empty map instead.
     */
    private var params: Map<Any?, Any?>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_CARD_LIST_FOR_USER

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // Only a leading ERROR counts: "ERROR x" gives code 5 with " x", while "x ERROR" gives
        // code 4 with the whole body.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
