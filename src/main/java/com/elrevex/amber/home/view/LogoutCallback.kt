/*
 * Logout callback that only writes a log line on success, and logs the error code and description
 * on failure.
 */
package com.elrevex.amber.home.view

import android.util.Log
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class LogoutCallback : TUICallback() {
    override fun onSuccess() {
        Log.e("tencent_im_sdk", "退出登录成功！")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e("tencent_im_sdk", "退出登录失败！<${code}>:${desc}")
    }
}
