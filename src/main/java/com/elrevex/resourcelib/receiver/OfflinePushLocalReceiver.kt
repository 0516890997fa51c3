/*
 * Handles an IM message-click broadcast by reading the "ext" string extra and parsing it as JSON
 * into IMPushInfo. It copies the sender, nickname and face URL, with chatType 1, into a Bundle.
 * After 500 ms on the main looper, it opens the C2C chat route through ARouter.
 */
package com.elrevex.resourcelib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.elrevex.resourcelib.entity.IMPushInfo

/**
 * IM点击消息的广播接收器
 */

class OfflinePushLocalReceiver : BroadcastReceiver() {

    /**
     * parseObject throws if the text is not valid JSON, and the entity fields are read directly.
     */
    fun handleOfflinePush(ext: String) {
        val imPushInfo: IMPushInfo = JSON.parseObject(
            ext,
            IMPushInfo::class.java
        )
        // 创建Bundle对象传递数据
        val bundle = Bundle()
        bundle.putString("chatId", imPushInfo.entity.sender)
        bundle.putString("chatName", imPushInfo.entity.nickname)
        bundle.putInt("chatType", 1)
        bundle.putString("faceUrl", imPushInfo.entity.faceUrl)

        // 延迟500毫秒后打开聊天活动
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            // This runs on the main thread after the delay and navigates without any Context from
            // the broadcast.
            val router = ARouter.getInstance()
            router.build("/TUIChat/TUIC2CChatActivity")
                .with(bundle)
                .navigation()
        }, 500)


    }


    override fun onReceive(context: Context?, intent: Intent?) {

        Log.e("xiang", "IM消息：" + JSON.toJSONString(intent))

        if (intent == null) return
        val ext = intent.extras?.getString("ext", "")
        // A missing or empty extra stops here, so ext is non-null below.
        if (TextUtils.isEmpty(ext)) return

        Log.e("xiang", "点击了消息：" + ext)
        handleOfflinePush(ext!!)
    }
}
