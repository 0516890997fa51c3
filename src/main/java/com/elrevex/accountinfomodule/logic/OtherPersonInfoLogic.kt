/*
 * Fetches another user's basic info from /user/getuserinfo: the caller's map, stored by setParams,
 * becomes the request parameters (empty if never set), and onSuccess forwards the reply to
 * markResult, 5 after stripping an ERROR prefix and 4 otherwise.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 功能描述:获取他人基本信息
 */
@Logic(value = "我的-获取他人基本信息")
class OtherPersonInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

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
        // A null reply also ends here, as 4 with null.
        markResult(4, obj)
    }

    override fun path(): String = "/user/getuserinfo"

    override fun requestType(): Int = 0

}
