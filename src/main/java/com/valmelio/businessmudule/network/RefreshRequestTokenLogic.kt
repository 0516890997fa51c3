/*
 * Requests new tokens by sending the stored user id and refresh token to /user/token/refresh. It
 * then reads the already-processed body in onSuccess. A valid reply replaces the stored login
 * info's tokens, saves them, and returns access_token with code 4. Any failure returns code 5 with
 * a message.
 */
package com.valmelio.businessmudule.network

import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.utils.GsonUtils

@Logic("commonLibrary-网络请求-获取新的网络请求token")
class RefreshRequestTokenLogic : BaseNetworkLogic() {
    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/user/token/refresh"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun networkParams(): Map<Any, Any?> {
        val params: MutableMap<Any, Any?> = mutableMapOf()
        // With no stored login info, both parameters are put into the map as null.
        params["access_userid"] = getUserLoginInfo()?.id
        params["refresh_token"] = getUserLoginInfo()?.tokens?.refresh_token
        return params
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            // Only the first "ERROR" is removed, so "ERRORtoken expired" yields "token expired".
            markResult(5, obj.replaceFirst("ERROR", ""))
            return
        }
        // A body that contains the text 4100 anywhere is reported as a failure, with the body
        // appended to the message.
        if (obj != null && obj.contains("4100")) {
            markResult(5, "获取新的token失败！$obj")
            return
        }
        // A null body is parsed as an empty string. A null result from the parse leads to code 5.
        val token = GsonUtils.mInstance.toObject(obj ?: "", Tokens::class.java)
        if (null != token) {
            //处理行为 填充token  并予以持久化
            val loginInfoTemp = getUserLoginInfo()
            // If no login info is stored, the new tokens are not attached here, yet access_token
            // is still returned with code 4.
            loginInfoTemp?.tokens = token
            //数据持久化
            saveLoginInfo(loginInfoTemp, true)
            markResult(4, token.access_token)
        } else {
            markResult(5, "新签名解析失败！")
        }
    }
}
