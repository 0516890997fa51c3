/*
 * Registers the app with WeChat through api on every received broadcast, so api must be assigned
 * before the first broadcast arrives.
 */
package com.elrevex.resourcelib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

class WeChatPayReceiver : BroadcastReceiver() {

    lateinit var api: IWXAPI

    override fun onReceive(context: Context, intent: Intent) {
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
