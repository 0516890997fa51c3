package com.valmelio.businessmudule.network

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Result data true when the stored access token can no longer be used and can be refreshed: it
 * has a refresh token and create_second + expires_in (seconds) has passed. Logged out, or with no
 * expiry given, the answer is false.
 */
@Logic("commonLibrary-网络请求-判断当前请求的token是否不可用")
class CheckRequestTokenUsableLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        val tokens = getUserLoginInfo()?.tokens
        if (tokens == null || tokens.refresh_token.isEmpty() || tokens.expires_in <= 0) {
            return markResult(4, false)
        }
        val nowSecond = System.currentTimeMillis() / 1000
        return markResult(4, nowSecond >= tokens.create_second + tokens.expires_in)
    }
}
