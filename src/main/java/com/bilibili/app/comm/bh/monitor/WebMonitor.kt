/*
 * Injects a performance-reporting script into web views and sends tracking events, all gated by
 * canTrack. inject opens the script, using a cached copy from the config delegate or else the
 * bundled asset. It reads the script on a background thread through ReadScriptCallable, then
 * evaluates it on the UI thread through EvalContinuation. The track functions build a string map
 * and hand it to the delegate's reportTrackT under one shared event id.
 */
package com.bilibili.app.comm.bh.monitor

import android.util.Log
import bolts.Task
import com.bilibili.app.comm.bh.BiliWebViewApi
import com.bilibili.app.comm.bh.utils.WebConfig
import com.bilibili.lib.foundation.Foundation
import java.io.FileInputStream
import java.io.InputStream

/**
 * WebView app-load-report 性能统计
 *
 * 使用示例： WebMonitor.getInstance().inject(webView);
 */
class WebMonitor {
    companion object{

        private var enabled = true

        /**
         * Holder's instance is created once, when Holder is first touched, so every call returns
         * the same object.
         */
        @JvmStatic
        fun getInstance(): WebMonitor = Holder.instance

        private fun isFeatureOn(): Boolean {
            // Uses the installed A/B function; with WebConfig's default function the fallback
            // false comes back, so tracking and injection stay off.
            return WebConfig.ab("ff_webview_monitor_enable", false)
        }

        private fun canTrack(): Boolean{
            return isFeatureOn() && enabled
        }

        fun trackInit(type: String) {
            if (!canTrack()) return
            // The core version field is always the literal text "null" here.
            val param = hashMapOf(
                "event" to "webview_init",
                "type" to type,
                "tbs_core_version" to "null"
            )
            WebConfig.delegate.reportTrackT("public.webview.bhperformance.track", param)
        }

        fun trackOpen(url: String, type: String) {
            if (!canTrack()) return
            val param = hashMapOf(
                "event" to "webview_open",
                "type" to type,
                "url" to url
            )
            WebConfig.delegate.reportTrackT("public.webview.bhperformance.track", param)
        }

        fun trackError(url: String, type: String, category: String, code: String, message: String) {
            if (!canTrack()) return
            val param = hashMapOf(
                "event" to "webview_error",
                "type" to type,
                "url" to url,
                "category" to category,
                "error_code" to code,
                "message" to message
            )
            WebConfig.delegate.reportTrackT("public.webview.bhperformance.track", param)
        }
    }

    private object Holder {
        val instance = WebMonitor()
    }

    private constructor() {}

    fun inject(webView: BiliWebViewApi) {
        if (!canTrack()) {
            return
        }
        Log.d("BiliWebMonitor", "Inject, start")
        // A null stream from openScriptStream makes evaluateScript return without scheduling
        // anything.
        evaluateScript(webView, openScriptStream())
    }

    fun report(message: String) {
    }

    private fun evaluateScript(webView: BiliWebViewApi, stream: InputStream?) {
        if (stream == null) {
            return
        }
        Task.callInBackground<String>(ReadScriptCallable(stream))
                .continueWith(EvalContinuation(webView), Task.UI_THREAD_EXECUTOR)
    }

    private fun openScriptStream(): InputStream? {
        var stream: InputStream?
        try {
            val file = WebConfig.delegate.getCacheFile("fe", "app-load-report", "app-load-report.js")
            // With the default delegate, getCacheFile returns null, so the asset bundled in the
            // app is read.
            stream = if (file != null) {
                FileInputStream(file)
            } else {
                Foundation.instance().application.assets.open("app-load-report.js")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stream = null
            Log.e("BiliWebMonitor", "get js input stream failed, " + e.localizedMessage)
        }

        return stream
    }
}
