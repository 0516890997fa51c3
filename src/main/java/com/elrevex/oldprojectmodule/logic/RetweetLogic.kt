/*
 * Loads retweet data from the amber my retweet path, with the caller's map as parameters and the
 * response text returned through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-获取转发的项目动态信息")
class RetweetLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * If setParams is skipped, an empty map is sent instead of null.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/v1/amber/my/retweet"

    override fun requestType() = 0
}
