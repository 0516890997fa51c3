/*
 * Opens a one-to-one chat screen from an offline IM push broadcast. onReceive reads the ext string
 * extra, and openChatPage parses it with fastjson into IMPushInfo, copies sender, nickname and
 * faceUrl into a Bundle, and navigates through ARouter half a second later.
 */
package com.syrovio.amber.art_amber_app.receiver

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

class OfflinePushLocalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("pushlog", "IM消息：" + JSON.toJSONString(intent))
        intent ?: return

        val extras = intent.extras?.getString("ext", "")
        // A null intent, or an absent or empty ext, ends handling with no navigation.
        if (TextUtils.isEmpty(extras)) return

        extras?.let {
            Log.e("pushlog", "点击了消息：$it")
            openChatPage(it)
        }
    }

    /**
     * 打开单聊页面
     */
    private fun openChatPage(json: String) {
        // Malformed JSON or a null entity throws here, inside onReceive.
        val info = JSON.parseObject(json, IMPushInfo::class.java)

        val bundle = Bundle()
        bundle.putString("chatId", info.entity.sender)
        bundle.putString("chatName", info.entity.nickname)
        bundle.putInt("chatType", 1)
        bundle.putString("faceUrl", info.entity.faceUrl)

        // The route is built and navigated on the main looper when the 500 ms delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            ARouter.getInstance().build("/TUIChat/TUIC2CChatActivity").with(bundle).navigation()
        }, 500L)
    }
}
