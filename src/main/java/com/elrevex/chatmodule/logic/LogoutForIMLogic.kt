/*
 * Starts a TUILogin logout and immediately returns code 4 with true. The logout's success or
 * failure is only logged from the callback, so the returned result does not depend on the outcome
 * of the logout.
 */
package com.elrevex.chatmodule.logic

import android.util.Log

import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("退出腾讯IM登录")
class LogoutForIMLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
                Log.d("tencent_im_sdk", "退出登录成功！")
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.d("tencent_im_sdk", "退出登录失败！<$errorCode>:$errorMessage")
            }

        })
        // Runs right after logout is requested, without waiting for either callback.
        return markResult(4, true)
    }

}
