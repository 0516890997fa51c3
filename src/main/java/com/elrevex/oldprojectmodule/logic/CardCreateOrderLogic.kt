package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 卡片App下单支付: creates the order of a card bought in an H5 page (WebViewViewModel.appCreateOrder);
 * the answer is the order the pay SDK is started with.
 */
@Logic("支付-卡片App下单支付")
class CardCreateOrderLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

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

    override fun path(): String? {
        // RequestUrls.GET_CARD_APP_CREATE_ORDER
        return "api/order/appCreateOrder"
    }

    override fun requestType(): Int {
        return 1
    }

}
