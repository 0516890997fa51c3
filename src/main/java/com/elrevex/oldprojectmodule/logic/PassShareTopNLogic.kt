/*
 * Requests the top sales channels for sharing from getSalesChannelTopN, sending the caller's
 * parameter map and handing the response text back through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @describe: 收益主页
 */
@Logic("PASS详情-PASS总收益-分享渠道")
class PassShareTopNLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * The map set by setParams is sent as the same object, so later changes by the caller still
     * reach the request; with none set, an empty map is used.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun path() = "/v3/special/pc/getSalesChannelTopN"

    override fun requestType() = 0
}
