package com.valmelio.businessmudule.network

import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Result data true when the request path (param "path") needs no valid token: the token refresh
 * itself and the sign-in steps. These are never held back for a token refresh.
 */
@Logic("commonLibrary-网络请求-token校验接口白名单---同步")
class CheckTokenWhiteListLogic : BaseSyncLogic() {

    private val whiteList = setOf(
        "user/token/refresh",
        "user/clientversion/check",
        "user/smscode/get",
        "user/send/email/code",
        "user/login/phone",
        "user/login/email",
        "user/once/login",
        "v1/web/loginTokenVerify"
    )
    private var path: String = ""

    override fun setParams(params: Map<Any, Any?>) {
        path = params["path"]?.toString() ?: ""
    }

    override fun run(): LogicResult =
        markResult(4, path.substringBefore('?').trim('/') in whiteList)
}
