/*
 * Updates the shipping address for a claimed PASS prize using a parameter map rather than a body
 * string. setParams keeps the map, networkParams supplies it to the base request, and onSuccess
 * separates replies that start with "ERROR" from successful ones.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: PASS列表-领取PASS-物流-更改收货地址
 */
@Logic("PASS列表-领取PASS-物流-更改收货地址")
class ChangeReceivedPassCardAddressLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/prize/receive/address"

    override fun requestType(): Int = 1

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Returns a fresh empty map if setParams was not called, so the base request never gets null.
     */
    override fun networkParams(): MutableMap<Any, Any> = this.params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // A null reply counts as success and is passed on as null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
