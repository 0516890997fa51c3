/*
 * Base callback set for a BiliWebView: every hook is open with a do-nothing or fixed default, so a
 * subclass overrides only the events it needs. The permission, HTTP auth and JS dialog hooks
 * resolve their callback at once, and the boolean hooks return false. Both request-interception
 * entry points lead into one private method that returns null, so nothing is intercepted unless
 * resolveRequest or shouldInterceptRequest is overridden. shouldOverrideUrlLoading forwards to
 * shouldOverrideUrl, so overriding the string form covers both.
 */
package com.bilibili.app.comm.bh

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.webkit.RenderProcessGoneDetail
import com.bilibili.app.comm.bh.callback.ActionListener
import com.bilibili.app.comm.bh.callback.BaseHandler
import com.bilibili.app.comm.bh.callback.DismissListener
import com.bilibili.app.comm.bh.callback.HttpErrorInfo
import com.bilibili.app.comm.bh.callback.JsPromptValue
import com.bilibili.app.comm.bh.callback.UriProvider
import com.bilibili.app.comm.bh.callback.WebResourceResponse2

/**
 * A default BiliWebView delegate
 */

open class DefaultWebViewClient {

    open fun onScaleChanged(view: BiliWebView?, oldScale: Float, newScale: Float) {
    }

    open fun onReceivedError(
        view: BiliWebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    open fun onCreateWindow(view: BiliWebView?, message: Message?, resultMessage: Message?) {
    }

    open fun onUnhandledKeyEvent(view: BiliWebView?, event: KeyEvent?) {
    }

    open fun onPermissionRequest(
        view: BiliWebView?,
        callback: BaseHandler?
    ) {
        // Runs the handler immediately instead of leaving the request open; a null callback is
        // skipped by the safe call.
        callback?.execute()
    }

    open fun onReceivedHttpAuthRequest(
        view: BiliWebView?,
        listener: ActionListener?,
        host: String?,
        realm: String?
    ) {
        // Fires the listener's action right away for every host and realm; neither argument is
        // inspected.
        listener?.onAction()
    }

    open fun onJsDialog(
        view: BiliWebView?,
        listener: DismissListener?,
        value: JsPromptValue?
    ) {
        // Dismisses the JS dialog at once and ignores the prompt value.
        listener?.onDismiss()
    }

    open fun onReceivedHttpError(
        view: BiliWebView?,
        request: UriProvider?,
        errorResponse: HttpErrorInfo?
    ) {
    }

    open fun onReceivedResponse(
        view: BiliWebView?,
        request: UriProvider?,
        errorResponse: WebResourceResponse2?
    ) {
    }

    open fun onPageStarted(
        view: BiliWebView?,
        url: String?
    ) {
    }

    open fun onPageStartedWithIcon(
        view: BiliWebView?,
        url: String?,
        icon: Bitmap?
    ) {
    }

    open fun onReceivedTitle(
        view: BiliWebView?,
        currentTitle: String?,
        lastTitle: String?,
        currentUrl: String?
    ) {
    }

    open fun onLoadResource(view: BiliWebView?, url: String?, synchronize: Boolean) {
    }

    open fun onRenderProcessGone(
        view: BiliWebView?,
        renderProcessGoneDetail: RenderProcessGoneDetail?
    ): Boolean {
        return false
    }

    open fun onFormResubmission(view: BiliWebView?, dontResend: Message?, resend: Message?) {
    }

    open fun shouldOverrideUrlLoading(view: BiliWebView?, request: UriProvider?): Boolean {
        // Converts the request URI to text; a null request or URI yields the string "null",
        // because toString on a nullable receiver never returns null.
        return shouldOverrideUrl(view, request?.url.toString())
    }

    open fun onPageFinished(view: BiliWebView?, url: String?) {
    }

    open fun onKeyEvent(view: BiliWebView?, event: KeyEvent?): Boolean {
        return false
    }

    open fun shouldOverrideUrl(view: BiliWebView?, url: String?): Boolean {
        return false
    }

    open fun resolveRequest(view: BiliWebView, uri: String): WebResourceResponse2? {

        // The string is parsed into a Uri first, so this path and shouldInterceptRequest reach the
        // same interception method.
        return interceptUri(view, Uri.parse(uri))
    }

    open fun shouldInterceptRequest(view: BiliWebView, request: UriProvider): WebResourceResponse2? {

        return interceptUri(view, request.url)
    }

    // no request is intercepted by default
    private fun interceptUri(view: BiliWebView?, parse: Uri?): WebResourceResponse2? {

        return null
    }

    open fun onPageCommitVisible(view: BiliWebView?, url: String?) {
    }
}
