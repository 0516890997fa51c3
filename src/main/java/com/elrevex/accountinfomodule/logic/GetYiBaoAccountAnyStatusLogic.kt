/*
 * Looks up the account status detail at /v1/yeeRegist/getYeeRegDetail; setParams hands the map to
 * BaseNetworkLogic.setParams and also keeps it for networkParams, and onSuccess splits replies
 * into 5 for an ERROR prefix (prefix removed) and 4 for the rest.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:查询账户各种状态
 */

@Logic(value = "易宝账户-查询账户各种状态")
class GetYiBaoAccountAnyStatusLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun requestType(): Int {
        return 0
    }

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        super.setParams(params)
        this.params = params
    }

    /**
     * Returns an empty map rather than null when setParams was never called.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // 以ERROR开头的返回视为请求失败
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        markResult(4, obj)
    }

    override fun path(): String = "/v1/yeeRegist/getYeeRegDetail"

}
