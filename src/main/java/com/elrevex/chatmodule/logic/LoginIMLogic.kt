/*
 * Logs the current user into the Tencent IM SDK asynchronously and reports the outcome through
 * markResult. run checks the login status from V2TIMManager and finishes at once if the user is
 * already logged in. Otherwise loginIM initialises the SDK and calls TUILogin.login only when
 * initSDK returns true, passing a signature generated from the user id. Its callback maps success
 * to code 4 with an empty message, and failure to code 5 with the SDK's error text or the fixed
 * initialisation-failure text.
 */
package com.elrevex.chatmodule.logic

import android.content.Context
import android.util.Log

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

@Logic("腾讯IM SDK登录")
class LoginIMLogic : BaseAsynLogic() {

    override fun run() {
        // When the user is already logged in, initialisation and login are skipped and code 4 is
        // still reported, so repeated runs do not log in again.
        if (isLoginIM()) {
            markResult(4, "")
            return
        }
        // If there is no login info or no id, userID becomes an empty string, and it is still
        // passed on to the SDK.
        loginIM(
            BaseApplication.instance,
            getUserLoginInfo()?.id ?: "",
            GenerateTestUserSig.getSDKAppID(),
            BaseApplication.instance.v2TIMSDKConfig()
        ) { isSuccess, msg ->
            if (isSuccess) {
                markResult(4, "")
            } else {
                markResult(5, msg)
            }
        }
    }

    // 登录状态 1 表示已登录
    private fun isLoginIM(): Boolean {
        return 1 == V2TIMManager.getInstance().loginStatus
    }

    /**
     * 腾讯IM SDK登录
     *
     * @param context   [android.content.Context]
     * @param userID    [String] 用户id
     * @param sdkAppID  [Int] 腾讯云平台 IM SDK AppId
     * @param config    [V2TIMSDKConfig] SDK配置
     * @param callBack  [Function2] （是否登录成功，错误提示文本）->
     */
    private fun loginIM(
        context: Context,
        userID: String,
        sdkAppID: Int,
        config: V2TIMSDKConfig,
        callBack: (Boolean, String) -> Unit
    ) {
        // initSDK runs on every call that gets this far, and its Boolean result alone decides
        // whether login is attempted.
        val isInit =
            V2TIMManager.getInstance().initSDK(context, sdkAppID, config) // 初始化 SDK 后 SDK 才能正常工作

        if (isInit) {
            // The app id comes from GenerateTestUserSig.getSDKAppID(), the same source run uses
            // for sdkAppID, and the signature is generated from userID on the device.
            TUILogin.login(
                context,
                GenerateTestUserSig.getSDKAppID(),
                userID,
                GenerateTestUserSig.genTestUserSig(userID),
                TUILoginConfig(),
                object : TUICallback() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e("tencent_im_sdk", "登录失败<$errorCode>：$errorMessage")
                        // The SDK's message is passed back so that run can report it with code 5.
                        callBack(false, errorMessage)
                    }

                    override fun onSuccess() {
                        Log.e("tencent_im_sdk", "登录成功！")
                        callBack(true, "")
                    }
                }
            )
        } else {
            Log.e("tencent_im_sdk", "初始化失败！")
            // This fixed text becomes the code-5 message when initSDK returns false.
            callBack(false, "初始化失败！")
        }

    }

}
