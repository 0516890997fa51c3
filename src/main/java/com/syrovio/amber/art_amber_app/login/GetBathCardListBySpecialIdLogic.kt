/*
 * Lists the batch cards the user owns for one PASS, keyed by the parameters stored through
 * setParams. It returns the server's reply string unparsed, split into result 5 for replies that
 * start with "ERROR" and result 4 otherwise.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: 首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表
 */
@Logic("首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表")
class GetBathCardListBySpecialIdLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/passCard/getCardBySpecialId"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Returns an empty map when no parameters were stored.
     */
    override fun networkParams(): MutableMap<Any, Any> = this.params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // Only a leading "ERROR" counts as a failure, and the word elsewhere in the text is
        // ignored.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
