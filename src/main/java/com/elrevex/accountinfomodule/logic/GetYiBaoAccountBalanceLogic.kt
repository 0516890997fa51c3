/*
 * Fetches account funds data from /v1/yeeRegist/accountinfosQuery, sending the map given to
 * setParams (an empty map if none) and passing the reply to markResult, with an ERROR prefix
 * stripped and marked 5, anything else marked 4.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:易宝账户-在途资金、余额
 */
@Logic(value = "易宝账户-在途资金余额")
class GetYiBaoAccountBalanceLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun requestType(): Int = 0

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        // A null reply makes the safe call yield null, which is not true, so it lands here as 4
        // with null.
        markResult(4, obj)
    }

    override fun path(): String = "/v1/yeeRegist/accountinfosQuery"

}
