/*
 * Wraps the platform WebView so callers work through BiliWebViewApi and its Bili-side callback
 * types instead of android.webkit ones. setWebChromeClient and setWebViewClient each wrap the
 * supplied client in an anonymous platform client that forwards every callback, passing the
 * biliWebView wrapper rather than the platform view and adapting platform handlers into the
 * callback interfaces. Touch, scroll and redraw overrides use the callbackClient's result when one
 * is set and fall back to super otherwise. The interceptor is consulted before the client on
 * loadUrl and on resource requests. setBiliWebView has to run before any callback or getWebView
 * reads biliWebView, because that field is lateinit.
 */
package com.bilibili.app.comm.bh

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bilibili.app.comm.bh.callback.ActionListener
import com.bilibili.app.comm.bh.callback.BaseHandler
import com.bilibili.app.comm.bh.callback.BhMarker
import com.bilibili.app.comm.bh.callback.DismissListener
import com.bilibili.app.comm.bh.callback.DownloadListener2
import com.bilibili.app.comm.bh.callback.ElapsedListener
import com.bilibili.app.comm.bh.callback.HttpErrorInfo
import com.bilibili.app.comm.bh.callback.JsDialogResult
import com.bilibili.app.comm.bh.callback.JsPromptCallback
import com.bilibili.app.comm.bh.callback.JsPromptValue
import com.bilibili.app.comm.bh.callback.PageChangeListener
import com.bilibili.app.comm.bh.callback.UriProvider
import com.bilibili.app.comm.bh.callback.ValueCallback2
import com.bilibili.app.comm.bh.callback.WebResourceResponse2
import com.bilibili.app.comm.bh.callback.WebViewCallback
import com.bilibili.app.comm.bh.callback.WebViewInterceptor
import com.bilibili.app.comm.bh.monitor.WebMonitor

class BhWebView(context: Context) : WebView(context), BiliWebViewApi {

    /**
     * Handed to every forwarded client callback in place of the platform view. Reading it before
     * setBiliWebView throws UninitializedPropertyAccessException.
     */
    private lateinit var biliWebView: BiliWebView
    /**
     * Holds the last non-null client given to setWebViewClient, so setWebViewInterceptor can wrap
     * the same client again instead of a fresh default.
     */
    private var webViewClient: DefaultWebViewClient? = null
    /**
     * When set, its return values replace the platform handling in the touch, scroll,
     * computeScroll and invalidate overrides. setWebViewCallbackClient takes a non-null value, so
     * once set it cannot be cleared through that setter.
     */
    private var callbackClient: WebViewCallback? = null
    /**
     * Told of every URL passed to either loadUrl overload. Cleared on destroy.
     */
    private var webBehaviorObserver: WebBehaviorObserver? = null
    /**
     * The wrapped WebViewClient reads this property at each call rather than capturing it, so
     * assigning it takes effect on the next request even without reinstalling the client.
     */
    var interceptor: WebViewInterceptor? = null

    /**
     * Bridges the platform download callback to DownloadListener2 and passes all five arguments
     * unchanged. With a null listener, download requests are accepted and nothing happens.
     */
    private class DownloadAdapter(private val listener: DownloadListener2?) : DownloadListener {
        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * Calls super.loadUrl directly, so the observer and the interceptor in loadUrl(String) are
     * bypassed. The URL is logged after the load is requested, and only while the global log flag
     * is on.
     */
    fun loadUrlWithLog(url: String) {
        super.loadUrl(url)
        if (isDebuggable()) {
            BhDebugLog.logDebug("$url")
        }
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback2<String>?) {
        super.evaluateJavascript(script, callback)
    }

    /**
     * Reads a flag held in BhDebugLog, not in this instance, so setDebuggable on any instance
     * turns logging on or off for all of them.
     */
    fun isDebuggable(): Boolean {
        return BhDebugLog.globalLogEnabled
    }

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        super.addJavascriptInterface(obj, interfaceName)
    }

    fun clearWebBehaviorObserver() {
        webBehaviorObserver = null
    }

    override fun canGoBack(): Boolean {
        return super.canGoBack()
    }

    override fun computeHorizontalScrollExtent(): Int {
        return super.computeHorizontalScrollExtent()
    }

    override fun computeHorizontalScrollOffset(): Int {
        return super.computeHorizontalScrollOffset()
    }

    override fun computeHorizontalScrollRange(): Int {
        return super.computeHorizontalScrollRange()
    }

    /**
     * As in the other callbackClient overrides, the elvis runs super only when callbackClient is
     * null or its call yields null.
     */
    override fun computeScroll() {
        callbackClient?.onViewAttached(this) ?: super.computeScroll()
    }

    override fun computeVerticalScrollExtent(): Int {
        return super.computeVerticalScrollExtent()
    }

    override fun computeVerticalScrollOffset(): Int {
        return super.computeVerticalScrollOffset()
    }

    override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    /**
     * The observer is cleared after the platform teardown, so no later loadUrl call reaches it.
     */
    override fun destroy() {
        super.destroy()
        clearWebBehaviorObserver()
    }

    /**
     * Whatever onTouchMove returns non-null becomes the dispatch result, and the platform dispatch
     * is skipped entirely in that case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return callbackClient?.onTouchMove(ev, this) ?: super.dispatchTouchEvent(ev)
    }

    override fun flingScroll(velocityX: Int, velocityY: Int) {
        super.flingScroll(velocityX, velocityY)
    }

    /**
     * Returns null only when the platform gives no hit-test result. Otherwise the platform result
     * is wrapped.
     */
    override fun getBiliHitTestResult(): BiliWebView.BiliHitTestResult? {
        return super.getHitTestResult()?.let { BiliWebView.BiliHitTestResult(it) }
    }

    /**
     * Builds a new BiliWebSettings wrapper on each call around the view's settings object.
     */
    override fun getBiliWebSettings(): BiliWebSettings? {
        return BiliWebSettings(settings)
    }

    override fun getInnerView(): View {
        return this
    }

    override fun getUrl(): String? {
        return super.getUrl()
    }

    override fun getWebScrollX(): Int {
        return super.getScrollX()
    }

    override fun getWebScrollY(): Int {
        return super.getScrollY()
    }

    /**
     * Exposes the platform settings object itself, typed as Any.
     */
    override fun getWebSettings(): Any? {
        return settings
    }

    fun getWebView(): BiliWebViewApi? {
        return biliWebView
    }

    override fun goBack() {
        if (isDebuggable()) {
            BhDebugLog.logDebug("")
        }
        super.goBack()
    }

    override fun goForward() {
        if (isDebuggable()) {
            BhDebugLog.logDebug("")
        }
        super.goForward()
    }

    /**
     * When callbackClient is set and onReset yields a value, the platform invalidate is not called
     * for this request.
     */
    override fun invalidate() {
        callbackClient?.onReset() ?: super.invalidate()
    }

    /**
     * The observer hears the URL before the interceptor decides, so a URL the interceptor takes
     * over is still reported. With no interceptor, aim is false and the URL loads. If
     * shouldOverrideUrl returns true, the view loads nothing.
     */
    override fun loadUrl(url: String) {
        webBehaviorObserver?.onLoadUrl(url)
        val aim = interceptor?.shouldOverrideUrl(biliWebView, url) ?: false
        if (!aim) {
            loadUrlWithLog(url)
        }
    }

    /**
     * This overload never consults the interceptor. The observer is notified after the load has
     * been requested.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
        webBehaviorObserver?.onLoadUrl(url)
    }

    /**
     * The debug log is reset on detach only while logging is enabled.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isDebuggable()) {
            BhDebugLog.reset()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return callbackClient?.onTouchDown(ev, this) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        callbackClient?.onOverScroll(scrollX, scrollY, clampedX, clampedY, this) ?: super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        callbackClient?.onScrollChanged(l, t, oldl, oldt, this) ?: super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * The platform size update runs first, then the debug log view is refreshed with this view.
     */
    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        if (isDebuggable()) {
            BhDebugLog.refreshLogView(this)
        }
    }

    /**
     * Focus is requested before any handling, even when callbackClient handles the event. Only the
     * platform call sits inside the try, so an exception there is printed and reported as
     * unhandled (false), while exceptions from onTouchUp propagate.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!hasFocus()) {
            requestFocus()
        }
        return callbackClient?.onTouchUp(event, this) ?: try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * All nine scroll arguments plus this view go to onNestedScroll. Its boolean, when non-null,
     * replaces the platform over-scroll result.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int,
                              maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {

        return callbackClient?.onNestedScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, this) ?: super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    override fun reload() {
        if (isDebuggable()) {
            BhDebugLog.logDebug("")
        }
        super.reload()
    }

    /**
     * Must run before loadUrl with an interceptor set, before getWebView, and before any page
     * callback, since all of these read the lateinit field.
     */
    override fun setBiliWebView(webView: BiliWebView) {
        this.biliWebView = webView
    }

    /**
     * Writes the global flag read by isDebuggable, so it affects every instance.
     */
    override fun setDebuggable(isDebug: Boolean) {
        BhDebugLog.globalLogEnabled = isDebug
    }

    fun setDestroy(isDestroy: Boolean) {
    }

    /**
     * An adapter is installed even for a null listener, so the platform always holds a non-null
     * download listener.
     */
    override fun setDownloadListener(listener: DownloadListener2?) {
        val adapter = DownloadAdapter(listener)
        super.setDownloadListener(adapter)
    }

    override fun setHorizontalTrackDrawable(drawable: Drawable?) {
    }

    fun setPageRedirected(isPageRedirected: Boolean) {
    }

    override fun setVerticalTrackDrawable(drawable: Drawable?) {
    }

    override fun setWebBehaviorObserver(observer: WebBehaviorObserver?) {
        webBehaviorObserver = observer
    }

    /**
     * A null client is ignored, and whatever chrome client was installed before stays in place.
     * Each call builds a new platform client that captures client and forwards callbacks with
     * biliWebView as the view.
     */
    override fun setWebChromeClient(client: BiliWebChromeClient?) {
        if (client == null) return
        val newClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                return client.getDefaultVideoPoster()
            }

            override fun getVideoLoadingProgressView(): View? {
                return client.getVideoLoadingProgressView()
            }

            // The platform history callback is wrapped and handed to the client's
            // onPermissionsResult. The client answers by calling onReceiveValue on that wrapper.
            override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
                client.onPermissionsResult(StringArrayCallback(callback))
            }

            override fun onCloseWindow(window: android.webkit.WebView?) {
                return client.onCloseWindow(biliWebView)
            }

            // This overload packs the message, source id and line number into one
            // ConsoleLogMessage. The client's return value is not used here.
            override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
                val log = ConsoleLogMessage(message, sourceID, lineNumber)
                client.onConsoleMessage(log)
            }

            // The client's boolean is returned to the platform as the handled flag for this
            // message.
            override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage): Boolean {
                return client.onConsoleMessage(ConsoleMessageWrapper(consoleMessage))
            }

            override fun onCreateWindow(view: android.webkit.WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: android.os.Message?): Boolean {
                return client.onCreateWindow(biliWebView, isDialog, isUserGesture, resultMsg)
            }

            // Arguments pass through in order to the client's onExceededAppCacheQuota. The client
            // answers through the adapter's onElapsed, which calls updateQuota.
            override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long,
                                                 totalQuota: Long, quotaUpdater: android.webkit.WebStorage.QuotaUpdater?) {
                return client.onExceededAppCacheQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                        QuotaUpdaterAdapter(quotaUpdater))
            }

            // Forwarded to the client's onHideLoading with no arguments.
            override fun onGeolocationPermissionsHidePrompt() {
                return client.onHideLoading()
            }

            // The client answers through onPageChanged(origin, allow, retain) on the adapter,
            // which invokes the platform geolocation callback with those three values.
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                val promptCallback = GeoPermissionAdapter(callback)
                client.onGeolocationPermissionsShowPrompt(origin, promptCallback)
            }

            override fun onHideCustomView() {
                client.onHideCustomView()
            }

            // In this and the next three dialog callbacks, the platform result is wrapped in an
            // adapter and the client's boolean is returned as the handled flag.
            override fun onJsAlert(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
                return client.onJsAlert(biliWebView, url, message, JsResultAdapter(result))
            }

            override fun onJsBeforeUnload(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
                return client.onJsBeforeUnload(biliWebView, url, message, JsResultAdapter(result))
            }

            override fun onJsConfirm(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
                return client.onJsConfirm(biliWebView, url, message, JsResultAdapter(result))
            }

            override fun onJsPrompt(view: android.webkit.WebView?, url: String?, message: String?, defaultValue: String?,
                                    result: android.webkit.JsPromptResult?): Boolean {
                return client.onJsPrompt(biliWebView, url, message, defaultValue, JsPromptAdapter(result))
            }

            // The platform's timeout question is answered by the client's shouldInterceptBack.
            override fun onJsTimeout(): Boolean {
                return client.shouldInterceptBack()
            }

            override fun onPermissionRequest(request: android.webkit.PermissionRequest) {
            }

            override fun onPermissionRequestCanceled(request: android.webkit.PermissionRequest) {
            }

            // Progress values pass straight through to the client with biliWebView as the view.
            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                client.onProgressChanged(biliWebView, newProgress)
            }

            // Forwarded to the client's onExceededDatabaseQuota with the required and current
            // sizes and a quota adapter.
            override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: android.webkit.WebStorage.QuotaUpdater?) {
                client.onExceededDatabaseQuota(requiredStorage, quota, QuotaUpdaterAdapter(quotaUpdater))
            }

            override fun onReceivedIcon(view: android.webkit.WebView?, icon: Bitmap?) {
                client.onReceivedIcon(biliWebView, icon)
            }

            override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
                client.onReceivedTitle(biliWebView, title)
            }

            override fun onReceivedTouchIconUrl(view: android.webkit.WebView?, url: String?, precomposed: Boolean) {
                client.onReceivedTouchIconUrl(biliWebView, url, precomposed)
            }

            override fun onRequestFocus(view: android.webkit.WebView?) {
                client.onRequestFocus(biliWebView)
            }

            // In both custom-view overloads, the platform callback is wrapped and the view is
            // passed unchanged.
            override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
                client.onShowCustomView(view, requestedOrientation, CustomViewCallbackImpl(callback))
            }

            override fun onShowCustomView(view: View?, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
                client.onShowCustomView(view, CustomViewCallbackImpl(callback))
            }

            // The client receives wrapped params and a wrapped result callback. It returns true
            // when it will deliver the chosen URIs through that callback's onReceiveValue.
            override fun onShowFileChooser(webView: android.webkit.WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: android.webkit.WebChromeClient.FileChooserParams): Boolean {
                val callback = FileChooserCallback(filePathCallback)
                val params = ChooserParamsAdapter(fileChooserParams)
                return client.onShowFileChooser(biliWebView, callback, params)
            }

            // Passes the array through unchanged. With a null platform callback, the answer is
            // dropped.
            private inner class StringArrayCallback(private val callback: ValueCallback<Array<String>>?) : ValueCallback2<Array<String>> {
                override fun onReceiveValue(value: Array<String>?) {
                    callback?.onReceiveValue(value)
                }
            }

            inner class ConsoleMessageWrapper(message: android.webkit.ConsoleMessage?) : BhMarker

            // Forwards the client's new quota to updateQuota. With a null updater, nothing
            // happens.
            private inner class QuotaUpdaterAdapter(private val updater: android.webkit.WebStorage.QuotaUpdater?) : ElapsedListener {
                override fun onElapsed(newQuota: Long) {
                    updater?.updateQuota(newQuota)
                }
            }

            private inner class ConsoleLogMessage(message: String?, sourceId: String?, lineNumber: Int) : BhMarker

            // Invokes the platform callback with the origin and flags unchanged. With a null
            // callback, nothing happens.
            private inner class GeoPermissionAdapter(private val callback: GeolocationPermissions.Callback?) : PageChangeListener {
                override fun onPageChanged(origin: String, allow: Boolean, retain: Boolean) {
                    callback?.invoke(origin, allow, retain)
                }
            }

            // Passes the chosen URIs, or null, to the platform callback when one exists.
            private inner class FileChooserCallback(private val callback: ValueCallback<Array<Uri>>?) : ValueCallback2<Array<Uri>> {
                override fun onReceiveValue(param: Array<Uri>?) {
                    callback?.onReceiveValue(param)
                }
            }

            private inner class JsResultAdapter(result: android.webkit.JsResult?) : JsDialogResult

            private inner class JsPromptAdapter(result: android.webkit.JsPromptResult?) : JsPromptCallback

            // Each getter reads the wrapped platform params at call time rather than holding a
            // copy.
            private inner class ChooserParamsAdapter(private val params: android.webkit.WebChromeClient.FileChooserParams) : BiliWebChromeClient.FileChooserParams() {
                override fun createIntent(): Intent {
                    return params.createIntent()
                }

                override fun getAcceptTypes(): Array<String>? {
                    return params.acceptTypes
                }

                override fun getFilenameHint(): String? {
                    return params.filenameHint
                }

                override fun getMode(): Int {
                    return params.mode
                }

                override fun getTitle(): CharSequence? {
                    return params.title
                }

                override fun isCaptureEnabled(): Boolean {
                    return params.isCaptureEnabled
                }
            }

            private inner class CustomViewCallbackImpl(callback: android.webkit.WebChromeClient.CustomViewCallback?) : BiliWebChromeClient.CustomViewCallback

        }
        // Assigning the property calls the platform setter that takes a platform WebChromeClient,
        // not the BiliWebChromeClient overload above, so this does not recurse.
        webChromeClient = newClient
    }

    /**
     * Replaces any earlier callback client. The touch and scroll overrides read it on every event.
     */
    override fun setWebViewCallbackClient(webViewCallbackClient: WebViewCallback) {
        callbackClient = webViewCallbackClient
    }

    /**
     * A null client is ignored, and both the stored and the installed clients stay in place. The
     * client is stored before wrapping so setWebViewInterceptor can wrap it again later.
     */
    override fun setWebViewClient(client: DefaultWebViewClient?) {
        if (client == null) return
        webViewClient = client
        val newClient = object : WebViewClient() {

            // Set on every page start; the monitor is attached once when that page finishes.
            private var reportPending = true

            // True from onPageStarted until onPageFinished. Both URL-override checks pass its
            // value to setPageRedirected.
            private var pageLoading = false

            // Forwarded to the client's onLoadResource with the URL and the reload flag.
            override fun doUpdateVisitedHistory(view: android.webkit.WebView?, url: String?, isReload: Boolean) {
                client.onLoadResource(biliWebView, url, isReload)
            }

            override fun onFormResubmission(view: android.webkit.WebView?, dontResend: android.os.Message?, resend: android.os.Message?) {
                client.onFormResubmission(biliWebView, dontResend, resend)
            }

            // Each resource load is forwarded to the client's onPageStarted with its URL.
            override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
                client.onPageStarted(biliWebView, url)
            }

            override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
                client.onPageCommitVisible(biliWebView, url)
            }

            // The monitor is injected before the client hears of the finish. reportPending starts
            // true, so a finish with no start before it still injects once, and repeated finishes
            // after one start inject only once.
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                if (reportPending) {
                    WebMonitor.instance().inject(this@BhWebView)
                    reportPending = false
                }
                pageLoading = false
                client.onPageFinished(biliWebView, url)
            }

            // The URL is reported to the monitor only when non-blank. The flags are set before the
            // client is called, so any override check during the client's callback sees the page
            // as loading.
            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                if (!url.isNullOrBlank()) {
                    WebMonitor.instance().report(url)
                }

                reportPending = true
                pageLoading = true
                // With an interceptor, its priority and id are logged here, and the lambda's last
                // line supplies the description message logged below. Without one, the fixed
                // disabled message is logged. These calls do not check isDebuggable.
                val messageWebOffline = interceptor?.let {
                    BhDebugLog.logWarning("Offline Status: ${it.getPriority()}")
                    BhDebugLog.logWarning("Mod name: ${it.getId()}")
                    "Mod version: ${it.getDescription()}"
                } ?: "BH disabled"
                BhDebugLog.logWarning(messageWebOffline)
                client.onPageStartedWithIcon(biliWebView, url, favicon)
            }

            // The client gets the platform request wrapped in ClientCertCancel, and the only
            // action that wrapper exposes is cancel.
            override fun onReceivedClientCertRequest(view: android.webkit.WebView, request: android.webkit.ClientCertRequest) {
                client.onPermissionRequest(biliWebView, ClientCertCancel(request))
            }

            // Kotlin's toString on a null value gives the text "null". So with failingUrl null,
            // the report carries "null" as its URL. The error code is reported as its decimal
            // string, for example -2 becomes "-2".
            override fun onReceivedError(view: android.webkit.WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                WebMonitor.reportError(failingUrl.toString(), "native", "common", errorCode.toString(), description.toString())
                client.onReceivedError(biliWebView, errorCode, description, failingUrl)
            }

            // With a null request, request?.url is null and the reported URL is "null". The raw
            // request and error go to the client's onReceivedHttpError in their adapters.
            override fun onReceivedError(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?, error: android.webkit.WebResourceError?) {
                WebMonitor.reportError(request?.url.toString(), "native", "common", error?.errorCode.toString(), error?.description.toString())
                client.onReceivedHttpError(biliWebView, RequestAdapter(request), ResourceErrorAdapter(error))
            }

            // The client receives the platform auth handler wrapped so that its one action cancels
            // the request.
            override fun onReceivedHttpAuthRequest(view: android.webkit.WebView, handler: android.webkit.HttpAuthHandler, host: String, realm: String) {
                client.onReceivedHttpAuthRequest(biliWebView, HttpAuthAdapter(handler), host, realm)
            }

            // The report uses the view's current page URL, not the failing request's, so a
            // sub-resource error is recorded under the page. A 404 is reported as "404". The
            // client hears of it only when the platform response is non-null.
            override fun onReceivedHttpError(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?, errorResponse: android.webkit.WebResourceResponse?) {
                WebMonitor.reportError(getUrl().toString(), "native", "http", errorResponse?.statusCode.toString(), errorResponse?.reasonPhrase.toString())
                toResponseData(errorResponse)?.let {
                    client.onReceivedResponse(biliWebView, RequestAdapter(request), it)
                }
            }

            // The login realm, account and args go to the client's onReceivedTitle overload that
            // takes them.
            override fun onReceivedLoginRequest(view: android.webkit.WebView, realm: String, account: String?, args: String) {
                client.onReceivedTitle(biliWebView, realm, account, args)
            }

            // The primary error and certificate are reported as strings. The client then gets the
            // handler wrapped so its only exposed action is cancel, along with the error wrapper.
            override fun onReceivedSslError(view: android.webkit.WebView?, handler: android.webkit.SslErrorHandler?, error: android.net.http.SslError?) {
                WebMonitor.reportError(getUrl().toString(), "native", "ssl", error?.primaryError.toString(), error?.certificate.toString())
                client.onJsDialog(biliWebView, SslCancelAdapter(handler), SslErrorAdapter(error))
            }

            // The client's boolean is returned unchanged as the platform's handled flag.
            override fun onRenderProcessGone(view: android.webkit.WebView, detail: android.webkit.RenderProcessGoneDetail): Boolean {
                return client.onRenderProcessGone(biliWebView, detail)
            }

            override fun onScaleChanged(view: android.webkit.WebView, oldScale: Float, newScale: Float) {
                client.onScaleChanged(biliWebView, oldScale, newScale)
            }

            // Forwarded to the client's onFormResubmission, with the cancel and continue messages
            // in that order.
            override fun onTooManyRedirects(view: android.webkit.WebView?, cancelMsg: android.os.Message?, continueMsg: android.os.Message?) {
                client.onFormResubmission(biliWebView, cancelMsg, continueMsg)
            }

            override fun onUnhandledKeyEvent(view: android.webkit.WebView, event: KeyEvent) {
                client.onUnhandledKeyEvent(biliWebView, event)
            }

            // Only GET requests reach the interceptor, and the method match ignores case, so "get"
            // also qualifies. A POST goes straight to the client. An interceptor answer is used
            // only if it converts to a non-null response; otherwise the client decides.
            override fun shouldInterceptRequest(view: android.webkit.WebView, request: android.webkit.WebResourceRequest): android.webkit.WebResourceResponse? {
                val offlineProvider = interceptor
                if ("GET".equals(request.method, true) && offlineProvider != null) {
                    offlineProvider.shouldInterceptRequest(biliWebView, request.url, request.requestHeaders)?.let {
                        toWebResourceResponse(it)?.let { webResourceResponse ->
                            return webResourceResponse
                        }
                    }
                }
                // A null client answer converts to null, and the platform then loads the request
                // itself.
                val response = client.shouldInterceptRequest(biliWebView, RequestAdapter(request))
                return toWebResourceResponse(response)
            }

            // This overload has no method or headers, so the interceptor is asked about every URL,
            // with null headers. It falls back to the client's resolveRequest.
            override fun shouldInterceptRequest(view: android.webkit.WebView, url: String): android.webkit.WebResourceResponse? {
                interceptor?.let {
                    it.shouldInterceptRequest(biliWebView, Uri.parse(url), null)
                            ?.let { response -> toWebResourceResponse(response) }
                            ?.let { webResourceResponse ->
                                return webResourceResponse
                            }
                }
                return toWebResourceResponse(client.resolveRequest(biliWebView, url))
            }

            override fun shouldOverrideKeyEvent(view: android.webkit.WebView, event: KeyEvent): Boolean {
                return client.onKeyEvent(biliWebView, event)
            }

            // pageLoading is passed on before the client decides, so the redirect state reflects
            // whether a page start is still unfinished.
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): Boolean {
                this@BhWebView.setPageRedirected(pageLoading)
                return client.shouldOverrideUrlLoading(biliWebView, RequestAdapter(request))
            }

            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                this@BhWebView.setPageRedirected(pageLoading)
                return client.shouldOverrideUrl(biliWebView, url)
            }

            // Reads the URL from the wrapped request at call time. With a null request, it returns
            // null.
            private inner class RequestAdapter(private val request: android.webkit.WebResourceRequest?) : UriProvider {
                override fun getUrl(): Uri? {
                    return request?.url
                }
            }

            private inner class ResourceErrorAdapter(error: android.webkit.WebResourceError?) : HttpErrorInfo()

            // The only action offered to the client cancels the auth request.
            private inner class HttpAuthAdapter(private val handler: android.webkit.HttpAuthHandler) : ActionListener {
                override fun onAction() {
                    handler.cancel()
                }
            }

            private inner class SslErrorAdapter(error: android.net.http.SslError?) : JsPromptValue

            // Executing the handler cancels the client-certificate request.
            private inner class ClientCertCancel(private val request: android.webkit.ClientCertRequest) : BaseHandler() {
                override fun execute() {
                    return request.cancel()
                }
            }

            // Dismissing cancels the SSL request. With a null handler, nothing happens.
            private inner class SslCancelAdapter(private val handler: android.webkit.SslErrorHandler?) : DismissListener {
                override fun onDismiss() {
                    handler?.cancel()
                }
            }

            // A status code of 100 or more selects the full constructor, which needs a non-null
            // reasonPhrase, or the !! throws. For example, 200 with reason "OK" keeps its headers.
            // A code below 100, such as 0, uses the three-argument form and drops the code, reason
            // and headers.
            private fun toWebResourceResponse(responseData: WebResourceResponse2?): android.webkit.WebResourceResponse? {
                responseData ?: return null
                return if (responseData.statusCode >= 100) {
                    android.webkit.WebResourceResponse(responseData.mimeType, responseData.encoding, responseData.statusCode,
                            responseData.reasonPhrase!!, responseData.responseHeaders, responseData.data)
                } else {
                    android.webkit.WebResourceResponse(responseData.mimeType, responseData.encoding, responseData.data)
                }
            }

            // Copies the six platform fields into a WebResourceResponse2. A null response gives
            // null.
            private fun toResponseData(response: android.webkit.WebResourceResponse?): WebResourceResponse2? {
                response ?: return null
                return WebResourceResponse2(response.mimeType, response.encoding, response.statusCode,
                        response.reasonPhrase, response.responseHeaders, response.data)
            }
        }
        // Installing a new wrapper also resets reportPending and pageLoading, because each wrapper
        // keeps its own copies.
        super.setWebViewClient(newClient)
    }

    /**
     * A non-null interceptor reinstalls the stored client, or a fresh DefaultWebViewClient if none
     * was set, so request interception has a wrapper in place. A null interceptor only clears the
     * field and leaves the installed client alone.
     */
    override fun setWebViewInterceptor(webViewInterceptor: WebViewInterceptor?) {
        interceptor = webViewInterceptor
        webViewInterceptor?.apply {
            val client = webViewClient ?: DefaultWebViewClient()
            setWebViewClient(client)
        }
    }

    companion object
}
