/*
 * Bolts continuation that takes the string produced by the previous task and evaluates it as
 * JavaScript in the given web view, skipping null or empty results. Evaluation exceptions are
 * logged and swallowed, and it always returns null.
 */
package com.bilibili.app.comm.bh.monitor

import android.text.TextUtils
import android.util.Log
import bolts.Continuation
import bolts.Task
import com.bilibili.app.comm.bh.BiliWebViewApi

internal class EvalContinuation(private val webView: BiliWebViewApi) : Continuation<String, Void> {

    @Throws(Exception::class)
    override fun then(task: Task<String>): Void? {
        val js = task.result
        if (!TextUtils.isEmpty(js)) {
            try {
                webView.evaluateJavascript(js, null)
            } catch (e: Exception) {
                Log.e("BiliWebMonitor", "evaluateJavascript fail!" + e.localizedMessage)
                e.printStackTrace()
            }

        }
        return null
    }
}
