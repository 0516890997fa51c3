/*
 * Fetches income and recommendation statistics from the getPackageStaticsInfo path, sending the
 * map given to setParams as request parameters and reporting the raw response string through
 * markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @describe: 收益主页
 */
@Logic("PASS详情-PASS总收益-收益及推荐")
class PassIncomeAndRecommendLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        // A response such as ERRORtimeout is marked with code 5 and the text timeout; anything
        // else, null included, goes out unchanged with code 4.
        if (obj!=null&&obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/v3/special/pc/getPackageStaticsInfo"

    override fun requestType() = 0
}
