/*
 * Receives IM SDK connection and account callbacks, calls the base implementation, then logs each
 * event under the tag tencent_im_sdk at error level. No callback changes app state, and there is
 * nothing to act on when the user is kicked offline or the signature expires.
 */
package com.elrevex.chatmodule.view.chatlist

import android.util.Log

import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * 描述：IM SDK 监听
 */
class ImSDKListener: V2TIMSDKListener() {

    /**
     * 正在连接到腾讯云服务器
     */
    override fun onConnecting() {
        super.onConnecting()
        Log.e("tencent_im_sdk", "正在连接到腾讯云服务器")
    }

    /**
     * 已经成功连接到腾讯云服务器
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        Log.e("tencent_im_sdk", "已经成功连接到腾讯云服务器")
    }

    /**
     * The failure code and error text are passed to super but left out of the log message.
     */
    override fun onConnectFailed(code: Int, error: String?) {
        super.onConnectFailed(code, error)
        Log.e("tencent_im_sdk", "连接腾讯云服务器失败")
    }

    /**
     * 当前用户被踢下线
     */
    override fun onKickedOffline() {
        super.onKickedOffline()
        Log.e("tencent_im_sdk", "当前用户被踢下线")
    }

    /**
     * 登录票据已经过期
     */
    override fun onUserSigExpired() {
        super.onUserSigExpired()
        Log.e("tencent_im_sdk", "登录票据已经过期")
    }

    /**
     * 当前用户的资料发生了更新
     */
    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        super.onSelfInfoUpdated(info)
        Log.e("tencent_im_sdk", "当前用户的资料发生了更新")
    }
}
