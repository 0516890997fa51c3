/*
 * Sends every IM SDK log line to Logcat at debug level, ignoring logLevel.
 */
package com.valmelio.commonlibrary.base

import android.util.Log
import com.tencent.imsdk.v2.V2TIMLogListener

class ImLogListener : V2TIMLogListener() {
    override fun onLog(logLevel: Int, logContent: String) {
        Log.d("TencentImSDK", logContent)
    }
}
