/*
 * Declares the default callbacks a web view wrapper calls for browser-chrome events: windows,
 * JavaScript dialogs, storage quotas, permissions, progress, titles, icons, full-screen custom
 * views and file choosing. Each hook does nothing, returns null or false, or answers its callback
 * at once. A subclass therefore overrides only the events it handles. shouldInterceptBack is the
 * one hook whose default is true.
 */
package com.bilibili.app.comm.bh

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import com.bilibili.app.comm.bh.callback.BhMarker
import com.bilibili.app.comm.bh.callback.ElapsedListener
import com.bilibili.app.comm.bh.callback.JsDialogResult
import com.bilibili.app.comm.bh.callback.JsPromptCallback
import com.bilibili.app.comm.bh.callback.PageChangeListener
import com.bilibili.app.comm.bh.callback.ValueCallback2

open class BiliWebChromeClient {
    /**
     * Has no members; it only types the callback argument of the two onShowCustomView overloads.
     */
    interface CustomViewCallback

    open fun getDefaultVideoPoster(): Bitmap? {
        return null
    }

    open fun getVideoLoadingProgressView(): View? {
        return null
    }

    open fun onCloseWindow(window: BiliWebView?) {}
    open fun onConsoleMessage(message: BhMarker?): Boolean {
        return false
    }

    open fun onCreateWindow(
        view: BiliWebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return false
    }

    open fun onExceededAppCacheQuota(
        url: String?,
        name: String?,
        quota: Long,
        requiredSpace: Long,
        usedSpace: Long,
        callback: ElapsedListener?
    ) {
        // Replies at once with requiredSpace; with a null callback nothing happens.
        callback?.onElapsed(requiredSpace)
    }

    open fun onExceededDatabaseQuota(
        requiredSpace: Long,
        quota: Long,
        callback: ElapsedListener?
    ) {
        // Replies at once with the current quota rather than requiredSpace; a null callback is
        // skipped.
        callback?.onElapsed(quota)
    }

    open fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: PageChangeListener
    ) {
        // The callback parameter is non-null, so it is always invoked, with the origin and both
        // flags false.
        callback.onPageChanged(
            origin,
            false,
            false
        )
    }

    open fun onHideCustomView() {}
    open fun onHideLoading() {}
    open fun onJsAlert(
        view: BiliWebView?,
        url: String?,
        message: String?,
        result: JsDialogResult?
    ): Boolean {
        // Each JavaScript dialog hook returns false unless a subclass overrides it, and none
        // touches its result argument.
        return false
    }

    open fun onJsBeforeUnload(
        view: BiliWebView?,
        url: String?,
        message: String?,
        result: JsDialogResult?
    ): Boolean {
        return false
    }

    open fun onJsConfirm(
        view: BiliWebView?,
        url: String?,
        message: String?,
        result: JsDialogResult?
    ): Boolean {
        return false
    }

    open fun onJsPrompt(
        view: BiliWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptCallback?
    ): Boolean {
        return false
    }

    open fun onPermissionsResult(callback: ValueCallback2<Array<String>>?) {}
    open fun onProgressChanged(view: BiliWebView?, progress: Int) {}
    open fun onReceivedIcon(view: BiliWebView?, icon: Bitmap?) {}
    open fun onReceivedTitle(view: BiliWebView?, title: String?) {}
    open fun onReceivedTouchIconUrl(view: BiliWebView?, url: String?, precomposed: Boolean) {}
    open fun onRequestFocus(view: BiliWebView?) {}
    open fun onShowCustomView(view: View?, callback: CustomViewCallback?) {}
    /**
     * Both overloads do nothing, and overriding one leaves the other as it is.
     */
    open fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {}
    open fun onShowFileChooser(
        view: BiliWebView?,
        filePathCallback: ValueCallback2<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return false
    }

    /**
     * Stays abstract because the platform FileChooserParams methods are left unimplemented, so a
     * concrete subclass must supply them.
     */
    abstract class FileChooserParams : WebChromeClient.FileChooserParams()
    open fun shouldInterceptBack(): Boolean {
        /**
         * Unlike the other Boolean hooks, this one defaults to true.
         */
        return true
    }
}
