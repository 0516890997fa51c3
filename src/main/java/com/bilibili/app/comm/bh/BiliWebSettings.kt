/*
 * Wraps a platform WebSettings and passes each getter and setter straight through to it. It keeps
 * no state of its own, so a value read back always reflects the wrapped settings object.
 */
package com.bilibili.app.comm.bh

import android.webkit.WebSettings

class BiliWebSettings(private val webSettings: WebSettings) {
    fun getUserAgent(): String? {
        return webSettings.userAgentString
    }

    fun setAllowFileAccess(flag: Boolean) {
        webSettings.allowFileAccess = flag
    }

    fun setBuiltInZoomControls(boolean: Boolean) {
        webSettings.builtInZoomControls = boolean
    }

    fun setDisplayZoomControls(flag: Boolean) {
        webSettings.displayZoomControls = flag
    }

    fun setDomStorageEnabled(flag: Boolean) {
        webSettings.domStorageEnabled = flag
    }

    fun setJavaScriptEnabled(flag: Boolean) {
        webSettings.javaScriptEnabled = flag
    }

    fun setLoadWithOverviewMode(overview: Boolean) {
        webSettings.loadWithOverviewMode = overview
    }

    fun setSupportZoom(flag: Boolean) {
        webSettings.setSupportZoom(flag)
    }

    fun setUserAgent(ua: String?) {
        // A null ua is handed to the platform setter unchanged.
        webSettings.userAgentString = ua
    }

    fun setUseWideViewPort(use: Boolean) {
        webSettings.useWideViewPort = use
    }

    companion object
}
