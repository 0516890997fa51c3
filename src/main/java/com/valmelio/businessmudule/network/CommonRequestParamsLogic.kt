package com.valmelio.businessmudule.network

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Params every request carries: the signed-in user's access_userid and access_token (an empty
 * map when logged out).
 */
@Logic("commonLibrary-网络请求配置-获取网络请求的公共参数")
class CommonRequestParamsLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        val info = getUserLoginInfo()
        val params = LinkedHashMap<String, String>()
        if (info != null && info.id.isNotEmpty()) {
            params["access_userid"] = info.id
            params["access_token"] = info.tokens.access_token
        }
        return markResult(4, params)
    }
}
