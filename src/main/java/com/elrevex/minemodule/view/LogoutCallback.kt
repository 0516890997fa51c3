/*
 * Logs the outcome of the chat SDK logout: the error code and message on failure, or a success
 * note.
 */
package com.elrevex.minemodule.view

import android.util.Log
import com.tencent.qcloud.tuicore.interfaces.TUICallback

/** logout 回调
 *
 */
class LogoutCallback : TUICallback() {

    override fun onError(errorCode: Int, errorMsg: String?) {
        Log.e("tencent_im_sdk", "退出登录失败！<$errorCode>:$errorMsg")
    }

    override fun onSuccess() {
        Log.e("tencent_im_sdk", "退出登录成功！")
    }
}
