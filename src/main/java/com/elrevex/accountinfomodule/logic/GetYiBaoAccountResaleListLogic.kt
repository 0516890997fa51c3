/*
 * Loads the resale funds list from /v1/yeeRegist/getYeePayRecordList; the stored setParams map, or
 * an empty one, becomes the request parameters, and onSuccess forwards the body to markResult,
 * using 5 and the text after the ERROR prefix for failures.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *功能描述:易宝账户-转售资金列表
 */
@Logic(value = "易宝账户-转售资金列表")
class GetYiBaoAccountResaleListLogic : BaseNetworkLogic() {

    /**
     * Each setParams call replaces the previous map; nothing is merged.
     */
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
        markResult(4, obj)
    }

    override fun path(): String = "/v1/yeeRegist/getYeePayRecordList"

}
