/*
 * A FrameLayout that builds one inner BhWebView when constructed, adds it as a child filling the
 * frame, and forwards the BiliWebViewApi calls to it. Every constructor runs initWebView, which
 * reads the BH flag, creates the inner view, applies the hardware-acceleration switch, sets a
 * default chrome client, records the core type and reports to WebMonitor, with a timestamp taken
 * before and after. Scrolling and touch listeners go to the same inner view through contentView.
 * The offline-package getters read whatever WebViewInterceptor was last set. State shared by every
 * instance, such as the global BH flag read from shared preferences, lives in the companion
 * object.
 */
package com.bilibili.app.comm.bh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.bilibili.app.comm.bh.callback.DownloadListener2
import com.bilibili.app.comm.bh.callback.ValueCallback2
import com.bilibili.app.comm.bh.callback.WebViewCallback
import com.bilibili.app.comm.bh.callback.WebViewInterceptor
import com.bilibili.app.comm.bh.monitor.WebMonitor
import com.bilibili.app.comm.bh.utils.WebConfig
import com.bilibili.lib.foundation.Foundation
import storage.mmap.getBLSharedPreferences
import tv.danmaku.android.log.BLog

open class BiliWebView : FrameLayout, BiliWebViewApi {
    /**
     * Holds the inner BhWebView. It is set in initWebView and read by nearly every override, so
     * calling those before construction finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: BiliWebViewApi
    /**
     * The same object as mWebView, cast to ViewGroup, and used where plain View methods are
     * needed.
     */
    private lateinit var contentView: ViewGroup

    private var webViewType: Int = 0

    private var webViewInterceptor: WebViewInterceptor? = null
    private var webViewInitStartTs: Long = 0L
    private var webViewInitEndTs: Long = 0L
    /**
     * Starts true but is overwritten in readStyleAttributes before the inner view exists.
     */
    private var bhEnabled: Boolean = true

    constructor(context: Context): super(wrapContext(context)) {
        initWebView(context, null, android.R.attr.webViewStyle);
    }

    constructor(context: Context, coreMode: Int): super(wrapContext(context)) {
        initWebView(context, null, android.R.attr.webViewStyle);
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(wrapContext(context), attributeSet) {
        initWebView(context, attributeSet, android.R.attr.webViewStyle);
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(wrapContext(context), attrs, defStyleAttr) {
        initWebView(context, attrs, defStyleAttr);
    }

    private fun applyHardwareAcceleration() {
        // invoke returns a nullable Boolean, and the !! turns a null into a NullPointerException.
        // With the switch on, the inner view keeps its default layer type; only with it off does
        // it drop to a software layer.
        val enableWebviewHardwareAccelerate = WebConfig.abSwitch.invoke("enable_webview_hardware_accelerate_new", true)!!
        if (enableWebviewHardwareAccelerate) return

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        BLog.i("BiliWebView", "Disable hardware accelerate")
    }

    private fun readStyleAttributes(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.BiliWebView, defStyleAttr, 0);
        // Both conditions must hold. When global_bh_flag is false, the && short-circuits and
        // neither the enableBH attribute nor the switch is consulted. Otherwise the XML attribute
        // decides, and without it the webview_bh_enable switch (default true) decides.
        bhEnabled =
            globalBhEnabled && (a.getBoolean(
                R.styleable.BiliWebView_enableBH,
                WebConfig.abSwitch.invoke("webview_bh_enable", true)!!
            ))
        // The TypedArray must be recycled after reading, and nothing reads it afterwards.
        a.recycle();
    }

    fun getWebViewTypeString(): String {
        // Always native; both WebMonitor reports use this string.
        return "native"
    }

    /**
     * The argument is ignored, so every instance records type 2 and SYSTEM as its core type.
     */
    private fun setWebViewType(webView: BiliWebViewApi) {
        // 2: system WebView
        webViewType = 2
        WebConfig.delegate.setCoreType("SYSTEM")
    }

    fun initWebView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        // Start and end are wall-clock milliseconds, so init cost is end minus start; for example,
        // 1000 and 1042 give 42 ms.
        webViewInitStartTs = System.currentTimeMillis()
        // Runs first so that bhEnabled is settled before any interceptor can be set.
        readStyleAttributes(context, attributeSet, defStyleAttr)

        val webView = BhWebView(wrapContext(context))
        Log.i("BiliWebView", "webview init: NA")
        // Must be assigned before applyHardwareAcceleration and the contentView cast, because both
        // read this lateinit field.
        this.mWebView = webView
        applyHardwareAcceleration()
        // Throws ClassCastException if the inner view is not a ViewGroup.
        this.contentView = mWebView as ViewGroup
        // Copies this frame's own background, which the super constructor may already have read
        // from the XML attributes.
        this.contentView.background = background
        val lp =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Calls the FrameLayout addView directly, so any addView override in a subclass is not
        // involved.
        super.addView(webView, lp)
        // Gives the inner view a back-reference to this wrapper.
        webView.setBiliWebView(this)
        // A do-nothing default client, so the inner view has one until setWebChromeClient replaces
        // it.
        webView.setWebChromeClient(BiliWebChromeClient())
        setWebViewType(webView)

        if (useInnerViewBackground) {
            getInnerView()?.setBackgroundColor(innerViewBackgroundColor)
        }
        WebMonitor.report(getWebViewTypeString())

        webViewInitEndTs = System.currentTimeMillis()
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback2<String>?) {
        mWebView.evaluateJavascript(script, callback)
    }

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        mWebView.addJavascriptInterface(obj, interfaceName)
    }

    override fun computeHorizontalScrollExtent(): Int {
        return mWebView.computeHorizontalScrollExtent()
    }

    override fun computeHorizontalScrollOffset(): Int {
        return mWebView.computeHorizontalScrollOffset()
    }

    override fun computeHorizontalScrollRange(): Int {
        return mWebView.computeHorizontalScrollRange()
    }

    override fun computeVerticalScrollExtent(): Int {
        return mWebView.computeVerticalScrollExtent()
    }

    override fun computeVerticalScrollOffset(): Int {
        return mWebView.computeVerticalScrollOffset()
    }

    override fun computeVerticalScrollRange(): Int {
        return mWebView.computeVerticalScrollRange()
    }

    override fun getBiliHitTestResult(): BiliHitTestResult? {
        return mWebView.getBiliHitTestResult()
    }

    override fun getBiliWebSettings(): BiliWebSettings? {
        return mWebView.getBiliWebSettings()
    }

    override fun getContentHeight(): Int {
        return mWebView.getContentHeight()
    }

    override fun getFavicon(): Bitmap? {
        return mWebView.getFavicon()
    }

    /**
     * This and the offline getters below read fields of the current interceptor. With none set,
     * they return 0, null, null, null and -1 respectively.
     */
    fun getGSR(): Int {
        return webViewInterceptor?.getType() ?: 0
    }

    fun getGSRHash(): String? {
        return webViewInterceptor?.getName()
    }

    override fun getInnerView(): View? {
        return mWebView.getInnerView()
    }

    fun getOfflineModName(): String? {
        return webViewInterceptor?.getId()
    }

    fun getOfflineModVersion(): String? {
        return webViewInterceptor?.getDescription()
    }

    fun getOfflineStatus(): Int {
        return if (webViewInterceptor != null) {
            webViewInterceptor!!.getPriority()
        } else -1
    }

    override fun getOriginalUrl(): String {
        return mWebView.getOriginalUrl()
    }

    override fun getProgress(): Int {
        return mWebView.getProgress()
    }

    override fun getScale(): Float {
        return mWebView.getScale()
    }

    override fun getTitle(): String {
        return mWebView.getTitle()
    }

    override fun getUrl(): String {
        return mWebView.getUrl()
    }

    override fun getWebScrollX(): Int {
        return mWebView.getWebScrollX()
    }

    override fun getWebScrollY(): Int {
        return mWebView.getWebScrollY()
    }

    override fun getWebSettings(): Any? {
        return mWebView.getWebSettings()
    }

    open fun getWebView(): BiliWebViewApi {
        return mWebView
    }

    fun getWebViewInitEndTs(): Long {
        return webViewInitEndTs
    }

    fun getWebViewInitStartTs(): Long {
        return webViewInitStartTs
    }

    fun getWebViewType(): Int {
        return webViewType
    }

    override fun loadUrl(url: String) {
        var finalUrl = url
        // When the delegate disables loading, the empty string is loaded and is also what gets
        // reported, in place of the real URL.
        if (!WebConfig.delegate.isUrlLoadingEnabled()) {
            finalUrl = ""
        }
        mWebView.loadUrl(finalUrl)
        WebMonitor.report(finalUrl, getWebViewTypeString())
    }

    override fun removeJavascriptInterface(name: String) {
        mWebView.removeJavascriptInterface(name)
    }

    override fun scrollBy(x: Int, y: Int) {
        // Scrolls the inner view's content rather than this frame.
        contentView.scrollBy(x, y)
    }

    override fun scrollTo(x: Int, y: Int) {
        contentView.scrollTo(x, y)
    }

    override fun setBiliWebView(webView: BiliWebView) {
        mWebView.setBiliWebView(webView)
    }

    override fun setDebuggable(isDebuggable: Boolean) {
        mWebView.setDebuggable(isDebuggable)
    }

    override fun setDownloadListener(listener: DownloadListener2?) {
        mWebView.setDownloadListener(listener)
    }

    override fun setHorizontalScrollBarEnabled(horizontalScrollBarEnabled: Boolean) {
        mWebView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled)
    }

    override fun setHorizontalTrackDrawable(drawable: Drawable?) {
        mWebView.setHorizontalTrackDrawable(drawable)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        mWebView.setInitialScale(scaleInPercent)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        // Installs the listener on the inner view, so this frame's own listener stays unset.
        contentView.setOnLongClickListener(l)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        contentView.setOnTouchListener(l)
    }

    override fun setOverScrollMode(overScrollMode: Int) {
        try {
            // Calls the FrameLayout version rather than the inner view, so it reads no lateinit
            // field. This matters because the View constructor invokes this override before
            // initWebView has run.
            super.setOverScrollMode(overScrollMode)
        } catch (e: Exception) {
            val errorInfo: String = Log.getStackTraceString(e)
            // Only these three failures of a missing or unloadable WebView provider are logged and
            // swallowed; any other exception is rethrown unchanged.
            if (!errorInfo.contains("android.content.pm.PackageManager\$NameNotFoundException") &&
                !errorInfo.contains("java.lang.RuntimeException: Cannot load WebView") &&
                !errorInfo.contains("android.webkit.WebViewFactory\$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
            ) {
                throw e
            } else {
                BLog.e("BiliWebView", e)
            }
        }
    }

    override fun setVerticalScrollBarEnabled(verticalScrollBarEnabled: Boolean) {
        mWebView.setVerticalScrollBarEnabled(verticalScrollBarEnabled)
    }

    override fun setVerticalTrackDrawable(drawable: Drawable?) {
        mWebView.setVerticalTrackDrawable(drawable)
    }

    override fun setWebBehaviorObserver(behaviorObserver: WebBehaviorObserver?) {
        mWebView.setWebBehaviorObserver(behaviorObserver)
    }

    override fun setWebChromeClient(client: BiliWebChromeClient?) {
        mWebView.setWebChromeClient(client)
    }

    override fun setWebViewCallbackClient(webViewCallbackClient: WebViewCallback) {
        mWebView.setWebViewCallbackClient(webViewCallbackClient)
    }

    override fun setWebViewClient(client: DefaultWebViewClient?) {
        mWebView.setWebViewClient(client)
    }

    override fun setWebViewInterceptor(interceptor: WebViewInterceptor?) {
        // With BH off, a non-null interceptor is released first and is then stored and forwarded
        // like any other. A null clears both this field and the inner view's interceptor.
        if (!bhEnabled && interceptor != null) {
            interceptor.release()
        }
        webViewInterceptor = interceptor
        mWebView.setWebViewInterceptor(webViewInterceptor)
    }

    class BiliHitTestResult(hitTestResult: WebView.HitTestResult) {
        companion object
    }

    companion object {
        private var useInnerViewBackground = false

        /**
         * Read once, when the class is first used, and shared by every instance. A later change to
         * the stored preference is seen only by a new process.
         */
        private var globalBhEnabled: Boolean =
            Foundation.getInstance().getApplication()
                .getBLSharedPreferences("BiliWebView", true)
                .getBoolean("global_bh_flag", true) ?: true

        // Failures of the platform call are only printed.
        @JvmStatic
        fun setWebContentsDebuggingEnabled(enable: Boolean) {
            try {
                WebView.setWebContentsDebuggingEnabled(enable)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        private var innerViewBackgroundColor = 0xFF141414.toInt()

        // The context is used as given.
        private fun wrapContext(context: Context): Context {
            return context
        }
    }
}
