/*
 * Gets the bank list for account opening from /v1/yeeRegist/getBankConfigList; setParams passes
 * the map up to BaseNetworkLogic and keeps it locally for networkParams, and onSuccess reports 5
 * with the prefix removed for ERROR replies and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:易宝账户-开户-获取银行列表
 */

@Logic(value = "易宝账户-开户-获取银行列表")
class GetYiBaoBankListLogic : BaseNetworkLogic() {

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
     * Reads only the local field, so the result reflects the latest setParams call.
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

    override fun path(): String = "/v1/yeeRegist/getBankConfigList"


}
