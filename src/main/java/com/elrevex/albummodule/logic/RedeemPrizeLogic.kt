/*
 * Sends the prize-exchange request through BaseNetworkLogic and tags the raw body.
 * ExchangeViewModel.createExchangeOrder passes the same @Logic name to LogicRouter.asynExecute.
 */
package com.elrevex.albummodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 专辑-卡片-兑换奖品. Form params access_userid, access_token, special_id, prize_id, address_id: the prize is exchanged for the cards it takes.
 */
@Logic("专辑-卡片-兑换奖品")
class RedeemPrizeLogic : BaseNetworkLogic() {
    private var params: Map<Any?, Any?>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.EXCHANGE_GOODS_BY_CARD

    /**
     * Request type 1, where the four other album logics here use 0.
     */
    override fun requestType(): Int = 1

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // Same tagging as the list logics: an ERROR-prefixed body gets code 5 without the prefix,
        // and the rest get code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
